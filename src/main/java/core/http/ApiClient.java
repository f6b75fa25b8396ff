package core.http;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.loopj.android.http.RequestParams;

/**
 * Sends the app's requests to its server. Both calls POST the params (form, or multipart when they
 * hold files) with one shared client; the handler gets the answer on the main thread.
 */
public class ApiClient {

    private static AsyncHttpClient client = new AsyncHttpClient();

    public static void request(String url, RequestParams params, JsonHttpResponseHandler handler) {
        client.post(url, params, handler);
    }

    public static void post(String url, RequestParams params, JsonHttpResponseHandler handler) {
        client.post(url, params, handler);
    }
}
