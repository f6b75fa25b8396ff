/*
 * Turns one page of the order list reply into models for the order screen's adapter. Each result
 * item has a tOrder object for the order and a reserveLine object for its route, plus owner fields
 * at its top level, all combined into one OrderModel. The refresh indicator is stopped first on
 * both success and failure. The handler passes the page it requested to updateOrders. The
 * activity's pageNum advances only when that page had items, so the next load asks for the
 * following page.
 */
package cn.raltedor.baopinche.mainfunction;

import android.util.Log;

import cn.raltedor.baopinche.R;
import cn.raltedor.baopinche.modul.OrderModel;
import cn.raltedor.baopinche.modul.OwnerModel;
import cn.raltedor.baopinche.modul.RouteModel;
import cn.pedant.SweetAlert.SweetAlertDialog;

import com.loopj.android.http.JsonHttpResponseHandler;

import java.util.ArrayList;

import org.apache.http.Header;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class OrderListHandler extends JsonHttpResponseHandler {

    final OrderActivity activity;
    /**
     * The page number this request was made for, passed unchanged to updateOrders with the parsed
     * list.
     */
    final int page;

    OrderListHandler(OrderActivity activity, int page) {
        this.activity = activity;
        this.page = page;
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
        super.onFailure(statusCode, headers, throwable, errorResponse);
        activity.finishRefresh();
        if (errorResponse != null) {
            Log.d(activity.pageTag + "failure",errorResponse.toString());
            activity.loadingDialog.showDialog("", "网络请求失败", SweetAlertDialog.WARNING_TYPE);
        } else {
            activity.loadingDialog.showDialog("", "网络连接中断", SweetAlertDialog.WARNING_TYPE);
        }
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
        super.onSuccess(statusCode, headers, response);
        activity.finishRefresh();
        Log.d(activity.pageTag + "success", String.valueOf(response));
        try {
            if (response !=null && response.getString("code").equals("000000")) {
                JSONArray jsonArray = response.getJSONObject("response").getJSONArray("result");
                Log.d("json_array",jsonArray.toString());
                ArrayList<OrderModel> orderModelList = new ArrayList<OrderModel>();

                // An empty page leaves pageNum as it is, so loading more asks for the same page
                // again. The empty list is still handed to the adapter.
                if (jsonArray != null && jsonArray.length() > 0) {
                    activity.pageNum++;
                    Log.d("order_mPageNum", Integer.toString(activity.pageNum));
                    for (int i = 0; i < jsonArray.length(); i++) {
                        // A missing tOrder or reserveLine in any item throws JSONException, which
                        // drops the whole page and shows the response-exception dialog.
                        OrderModel orderModel = new OrderModel(jsonArray.getJSONObject(i).getJSONObject("tOrder"));
                        JSONObject routeObject = jsonArray.getJSONObject(i).getJSONObject("reserveLine");
                        RouteModel routeModel = new RouteModel(routeObject);
                        OwnerModel ownerModel = new OwnerModel(jsonArray.getJSONObject(i));
                        orderModel.setRoute(routeModel);
                        orderModel.setOwnerModel(ownerModel);
                        orderModelList.add(orderModel);
                    }
                }
                // Example: with pageNum 2, a request for page 2 that returns 5 items makes pageNum
                // 3 and calls updateOrders(list, 2).
                activity.adapter.updateOrders(orderModelList, page);
                activity.adapter.notifyDataSetChanged();
            } else {
                String msg = "";
                if (response != null && response.has("msg")) {
                    msg = response.getString("msg");
                }
                activity.loadingDialog.showDialog("", msg, SweetAlertDialog.WARNING_TYPE);
            }
        } catch (JSONException e) {
            activity.loadingDialog.showDialog("",activity.getString(R.string.network_resp_exception), SweetAlertDialog.ERROR_TYPE);
        }
    }
}
