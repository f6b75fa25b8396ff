/*
 * Loads one page of owner entries for the screen that lists them. Each result item becomes an
 * OwnerModel built from the item itself, with a RouteModel from its reserveLine object attached.
 * The list goes to the adapter's updateOwners together with the page this request asked for.
 * currentPage advances only when the page had items, and refreshing is stopped on failure and at
 * the end of every success callback.
 */
package cn.raltedor.baopinche.mainfunction;

import android.util.Log;

import cn.pedant.SweetAlert.SweetAlertDialog;
import cn.raltedor.baopinche.R;
import cn.raltedor.baopinche.modul.OwnerModel;
import cn.raltedor.baopinche.modul.RouteModel;

import com.loopj.android.http.JsonHttpResponseHandler;

import java.util.ArrayList;

import org.apache.http.Header;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class PieceListHandler extends JsonHttpResponseHandler {

    final PieceScreenActivity activity;
    /**
     * The requested page number, handed unchanged to updateOwners with the parsed list.
     */
    final int page;

    PieceListHandler(PieceScreenActivity activity, int page) {
        this.activity = activity;
        this.page = page;
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
        super.onFailure(statusCode, headers, throwable, errorResponse);
        activity.stopRefreshing();
        if (errorResponse != null) {
            Log.d(activity.logTag + "failure", errorResponse.toString());
            activity.dialog.showDialog("", "网络请求失败", SweetAlertDialog.WARNING_TYPE);
        } else {
            activity.dialog.showDialog("", "网络连接中断", SweetAlertDialog.WARNING_TYPE);
        }
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
        super.onSuccess(statusCode, headers, response);
        Log.d(activity.logTag + "success", response.toString());
        try {
            if (response != null && response.getString("code").equals("000000")) {
                JSONArray jsonArray = response.getJSONObject("response").getJSONArray("result");
                Log.d("json_array", jsonArray.toString());
                ArrayList<OwnerModel> ownerModelList = new ArrayList<OwnerModel>();

                // With an empty page, currentPage stays put and an empty list is still passed on.
                // Example: with currentPage 1, page 1 returning 3 owners makes currentPage 2 and
                // calls updateOwners(list, 1).
                if (jsonArray != null && jsonArray.length() > 0) {
                    activity.currentPage++;
                    for (int i = 0; i < jsonArray.length(); i++) {
                        OwnerModel ownerModel = new OwnerModel(jsonArray.getJSONObject(i));
                        RouteModel routeModel = new RouteModel(jsonArray.getJSONObject(i).getJSONObject("reserveLine"));
                        ownerModel.setRoute(routeModel);
                        ownerModelList.add(ownerModel);
                    }
                }
                activity.adapter.updateOwners(ownerModelList, page);
                activity.adapter.notifyDataSetChanged();
            } else {
                String msg = "";
                if (response.has("msg")) {
                    msg = response.getString("msg");
                }
                activity.dialog.showDialog("", msg, SweetAlertDialog.WARNING_TYPE);
            }
        } catch (JSONException e) {
            activity.dialog.showDialog("", activity.getString(R.string.network_resp_exception), SweetAlertDialog.ERROR_TYPE);
        }
        // This sits outside the try so the indicator stops after error codes and parse exceptions
        // too.
        activity.stopRefreshing();
    }
}
