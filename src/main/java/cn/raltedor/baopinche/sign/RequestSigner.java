/*
 * Signs request parameters by flattening the map into a query string and passing it with the URL
 * and the app's secret key to SignUtil. sign returns "" if signing throws, so callers still send
 * their request, with an empty signature.
 */
package cn.raltedor.baopinche.sign;

import android.util.Log;

import core.ServerUrl.ServerUrlcConstants;
import core.util.SignUtil;

import java.util.Map;
import java.util.Set;

public class RequestSigner {

    public static String sign(String url, Map params){
        String sign = "";

        try {
            sign = SignUtil.sign(url, toQueryString(params), ServerUrlcConstants.getAndroidSecretKey());
            Log.d("signRequestString", "生成地址签名成功：" + sign);
        } catch (Exception e) {
            Log.d("signRequestString", "签名失败");
        }

        return sign;
    }

    /**
     * 把参数Map拼接成QueryString格式的字符串
     */
    public static String toQueryString(Map params){
        String resultString = "";
        if(params != null &&!params.isEmpty()){

            Set<Map.Entry> entries = params.entrySet();

            // Pairs follow the map's iteration order; with a HashMap this is unsorted, e.g. {a=1,
            // b=2} may give "b=2&a=1", and a null key or value throws here.
            for(Map.Entry entry : entries){
                resultString += entry.getKey().toString() + "=" + entry.getValue().toString() + "&";
            }

            // Drops the trailing & left by the loop; a null or empty map returns "".
            if(resultString.endsWith("&")){
                resultString = resultString.substring(0,resultString.length() - 1);
            }
        }
        return resultString;
    }
}
