package core.util;

import android.util.Base64;

import java.util.Arrays;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * Signs a request: HmacSHA1 keyed by secretKey over url + "?" + the query's "k=v" pairs sorted,
 * Base64 without line breaks. Sorting makes the signature independent of the map's order, so the
 * server can rebuild it from the fields it receives.
 */
public class SignUtil {

    public static String sign(String url, String query, String secretKey) throws Exception {
        String[] pairs = query.length() == 0 ? new String[0] : query.split("&");
        Arrays.sort(pairs);
        StringBuilder text = new StringBuilder(url).append('?');
        for (int i = 0; i < pairs.length; i++) {
            text.append(i == 0 ? "" : "&").append(pairs[i]);
        }
        Mac mac = Mac.getInstance("HmacSHA1");
        mac.init(new SecretKeySpec(secretKey.getBytes("UTF-8"), "HmacSHA1"));
        return Base64.encodeToString(mac.doFinal(text.toString().getBytes("UTF-8")), Base64.NO_WRAP);
    }
}
