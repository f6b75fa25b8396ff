/*
 * Parses one page of routes for the route list screen. The reply's response.reserveLineList array
 * becomes RouteModel objects, which go with the requested page to the adapter's addRoutes before
 * the list is redrawn. The refresh indicator is stopped before parsing on success and at the start
 * of failure handling. Error codes show the server's msg in a warning and parse errors show the
 * response-exception string. Network failures show a request-failed or connection-lost warning
 * depending on whether a body came back.
 */
package cn.raltedor.baopinche.mainfunction;

import android.util.Log;

import cn.pedant.SweetAlert.SweetAlertDialog;
import cn.raltedor.baopinche.R;
import cn.raltedor.baopinche.modul.RouteModel;

import com.loopj.android.http.JsonHttpResponseHandler;

import java.util.ArrayList;

import org.apache.http.Header;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class RouteListHandler extends JsonHttpResponseHandler {

    final MyRouteActivity activity;
    /**
     * The page this request asked for, handed unchanged to addRoutes.
     */
    final int page;

    RouteListHandler(MyRouteActivity activity, int page) {
        this.activity = activity;
        this.page = page;
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
        super.onFailure(statusCode, headers, throwable, errorResponse);
        activity.finishRefresh();
        if (errorResponse != null) {
            Log.d(activity.pageTag + "failure", errorResponse.toString());
            activity.loadingDialog.showDialog("", "网络请求失败", SweetAlertDialog.WARNING_TYPE);

        } else {
            activity.loadingDialog.showDialog("", "网络连接中断", SweetAlertDialog.WARNING_TYPE);
        }
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
        super.onSuccess(statusCode, headers, response);
        Log.d(activity.pageTag + "success", response.toString());
        activity.finishRefresh();
        try {
            if (response != null && response.getString("code").equals("000000")) {

                JSONArray jsonArray = response.getJSONObject("response").getJSONArray("reserveLineList");
                Log.d("json_array",jsonArray.toString());
                ArrayList<RouteModel> routeModelList = new ArrayList<RouteModel>();

                // pageNum moves on only when routes arrived, so an empty page makes the next load
                // ask for the same page. Example: pageNum 3 with 10 routes returned becomes
                // pageNum 4.
                if (jsonArray != null && jsonArray.length() > 0) {
                    activity.pageNum++;
                    for (int i = 0; i < jsonArray.length(); i++) {
                        RouteModel routeModel = new RouteModel(jsonArray.getJSONObject(i));
                        // Logs each route's index and start time so the order within the page can
                        // be checked.
                        Log.d("act_array_route",Integer.toString(i) + ":" + Long.toString(routeModel.getStartTime()));
                        routeModelList.add(routeModel);
                    }
                }
                activity.adapter.addRoutes(routeModelList,page);
                activity.adapter.notifyDataSetChanged();
            } else {
                String msg = "";
                if (response.has("msg")) {
                    msg = response.getString("msg");
                }
                activity.loadingDialog.showDialog("", msg, SweetAlertDialog.WARNING_TYPE);
            }
        } catch (JSONException e) {
            activity.loadingDialog.showDialog("", activity.getString(R.string.network_resp_exception), SweetAlertDialog.ERROR_TYPE);
        }
    }
}
