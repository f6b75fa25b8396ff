/*
 * Tests the personal centre and the screens reached from it: the menu grid's rows, the More screen
 * with its pages and logout, the share web view, and the pay result screen. openCentre reaches the
 * centre through the home screen's title button. started checks the next activity another activity
 * launched and takes it off the queue. Server-side data is set up through the same signed API
 * requests the app makes: call signs the string fields, attaches files unsigned, posts the request
 * and returns the reply's response object. order books a line and has it taken, which yields an
 * order id.
 */
package cn.raltedor.baopinche.auth;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.webkit.WebView;
import android.widget.ExpandableListView;
import android.widget.GridView;
import android.widget.ListView;

import cn.raltedor.baopinche.AppTestBase;
import cn.raltedor.baopinche.MainActivity;
import cn.raltedor.baopinche.R;
import cn.raltedor.baopinche.application.Cookies;
import cn.raltedor.baopinche.mainfunction.MyRouteActivity;
import cn.raltedor.baopinche.mainfunction.OrderActivity;
import cn.raltedor.baopinche.mainfunction.PieceScreenActivity;
import cn.raltedor.baopinche.modul.CarOwnerModel;
import cn.raltedor.baopinche.more.AggrementActivity;
import cn.raltedor.baopinche.more.CustomerQuestionActivity;
import cn.raltedor.baopinche.more.FeedbackActivity;
import cn.raltedor.baopinche.personalverify.PersonalInfoActivity;
import cn.raltedor.baopinche.sign.RequestSigner;

import com.loopj.android.http.JsonHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import core.ServerUrl.ServerUrlcConstants;
import core.http.ApiClient;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import org.apache.http.Header;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The personal centre and what it opens: its menu, More and its pages, the web view; the pay result. */
public class PersonalCenterTest extends AppTestBase {

    static PersonalCenterActivity openCentre() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.title_back_button).performClick();
        return next(main, PersonalCenterActivity.class);
    }

    static void tapMenu(PersonalCenterActivity centre, int row) {
        GridView menu = (GridView) centre.findViewById(R.id.grid_center_button);
        // The child view at row must exist, so row has to be one of the grid's laid-out items.
        menu.performItemClick(menu.getChildAt(row), row, 0);
    }

    /** Signs and posts a request as the app does (File values as files); answers the reply's response. */
    static JSONObject call(String url, Object... pairs) throws Exception {
        HashMap<String, String> map = new HashMap<String, String>();
        RequestParams params = new RequestParams();
        for (int i = 0; i < pairs.length; i += 2) {
            // Arguments alternate between key and value. A File value goes straight into the
            // params and stays out of the signature; every other value must be a String and is
            // signed. An odd number of arguments would index past the end.
            if (pairs[i + 1] instanceof File) {
                params.put((String) pairs[i], (File) pairs[i + 1]);
            } else {
                map.put((String) pairs[i], (String) pairs[i + 1]);
            }
        }
        // The timestamp and secret id join the map before signing, so the signature covers them.
        // The signature itself is added last and is not part of what it signs.
        map.put("timeStamp", Long.toString(System.currentTimeMillis()));
        map.put("secretId", ServerUrlcConstants.getAndroidSecretId());
        map.put("signature", RequestSigner.sign(url, map));
        for (Map.Entry<String, String> e : map.entrySet()) {
            params.put(e.getKey(), e.getValue());
        }
        // The one-element array lets the callback hand its response out of the anonymous handler.
        // Only an onSuccess with a JSON object fills it, so any other outcome leaves the wait
        // condition false.
        final JSONObject[] reply = new JSONObject[1];
        ApiClient.request(url, params, new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                reply[0] = response;
            }
        });
        waitFor(() -> reply[0] != null);
        // Any code other than "000000" fails with the whole reply as the message. The returned
        // object is null when the reply has no response field.
        assertEquals(reply[0].toString(), "000000", reply[0].optString("code"));
        return reply[0].optJSONObject("response");
    }

    /** An order of the user's: a line booked, then taken by a car owner. */
    static String order(String userId) throws Exception {
        // Books a type 0 ride between two fixed points starting now. The lineId from the booking's
        // response is the line the server then marks as taken.
        String lineId = call(ServerUrlcConstants.getAppointmentUrl(), "accountid", userId, "type", "0",
                "saddress", "火车站", "eaddress", "机场", "startlon", "116.37", "startlat", "39.86",
                "endlon", "116.60", "endlat", "40.08", "price", "35.0",
                "starttime", Long.toString(System.currentTimeMillis())).optString("lineId");
        // The string takeLine returns serves as the order id in the pay-result test.
        return server.takeLine(lineId, "王师傅", "13900000001");
    }

    static Intent started(Activity from, Class<?> type) {
        // getNextStartedActivity removes the intent it returns, so successive calls check
        // successive launches. When nothing was started the intent is null, and the next line
        // throws.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return intent;
    }

    @Test
    public void centreShowsTheStoredUser() throws Exception {
        String id = loggedInUser();
        // The nickname and avatar are changed on the server before the centre opens, so what it
        // shows must come from loading them.
        call(ServerUrlcConstants.getUpdateUser(), "id", id, "nickname", "小李");
        call(ServerUrlcConstants.getUpdateUserHeader(), "id", id,
                "faviconFile", new File("src/main/res/drawable/place.png"));

        final PersonalCenterActivity centre = openCentre();
        waitFor(() -> "小李".equals(text(centre, R.id.tv_personal_name)));
        assertEquals(Cookies.getUserTel(), text(centre, R.id.tv_personal_tel));
        // The avatar arrives after the view is built, so the test waits until a bitmap has
        // replaced the drawable shown at first.
        waitFor(() -> centre.avatarView.getDrawable() instanceof BitmapDrawable);

        centre.findViewById(R.id.activity_personal_center_user).performClick();
        Intent info = started(centre, PersonalInfoActivity.class);
        // The info screen receives the user as a serializable extra under "user", and its owner id
        // must be the logged-in one.
        assertEquals(id, ((CarOwnerModel) info.getSerializableExtra("user")).getOwnerId());

        centre.findViewById(R.id.imageView1_orderdetail).performClick();
        assertTrue(centre.isFinishing());
    }

    @Test
    public void menuRowsOpenTheirScreens() {
        loggedInUser();
        PersonalCenterActivity centre = openCentre();
        // The array index is the menu row. Row 3 has no screen, so tapping it must start nothing.
        Class<?>[] screens = {OrderActivity.class, MyRouteActivity.class, PieceScreenActivity.class, null,
                MessageActivity.class, MoreActivity.class, WebViewActivity.class};
        for (int row = 0; row < screens.length; row++) {
            tapMenu(centre, row);
            if (row == 5) {
                // More alone is opened for a result, so the centre hears of a logout
                assertEquals(7003, shadowOf(centre).getNextStartedActivityForResult().requestCode);
            }
            if (screens[row] == null) {
                // The queue is empty here only because started took each earlier row's launch off
                // it.
                assertNull(shadowOf(centre).getNextStartedActivity());
            } else {
                started(centre, screens[row]);
            }
        }
    }

    @Test
    public void logoutInMoreClearsTheUserAndClosesTheCentre() {
        loggedInUser();
        // Stores a passenger name and number so that the logout can be seen clearing them.
        Cookies.savePassenerIdCardAndNum("张三", "110101199003074514");
        PersonalCenterActivity centre = openCentre();
        tapMenu(centre, 5);
        ShadowActivity.IntentForResult forMore = shadowOf(centre).getNextStartedActivityForResult();
        // More is built from the intent the centre started for a result, as the system would build
        // it.
        MoreActivity more = Robolectric.buildActivity(MoreActivity.class, forMore.intent).setup().get();

        more.findViewById(R.id.more_activity_logout).performClick();
        assertTrue(more.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(more).getResultCode());
        assertEquals("", Cookies.getUid());
        // the passenger's real name and id-card number go with the user
        assertEquals("", Cookies.getPassenerIdCardAndNum()[0]);
        assertEquals("", Cookies.getPassenerIdCardAndNum()[1]);

        // Hands More's result code back under the original request, so the centre reacts as it
        // would to a real return. With RESULT_OK it must finish.
        shadowOf(centre).receiveResult(forMore.intent, shadowOf(more).getResultCode(), null);
        assertTrue(centre.isFinishing());
    }

    @Test
    public void moreRowsOpenTheirPagesAndEachBackCloses() {
        // More is built on its own here, with no logged-in user and no caller.
        MoreActivity more = Robolectric.buildActivity(MoreActivity.class).setup().get();

        more.findViewById(R.id.more_activity_question).performClick();
        CustomerQuestionActivity faq = next(more, CustomerQuestionActivity.class);
        ExpandableListView questions = (ExpandableListView) faq.findViewById(R.id.customer_question_list_view);
        // The question list has four groups. Expanding group 0 and populating its items creates
        // the child view, so the first answer's text can be read.
        assertEquals(4, questions.getExpandableListAdapter().getGroupCount());
        questions.expandGroup(0);
        shadowOf(questions).populateItems();
        assertEquals(faq.getString(R.string.customer_question_answer_one),
                text(faq, R.id.customer_question_child_text));
        faq.findViewById(R.id.back_text).performClick();
        assertTrue(faq.isFinishing());

        more.findViewById(R.id.more_activity_agreement).performClick();
        next(more, AggrementActivity.class);

        more.findViewById(R.id.more_activity_feedback).performClick();
        FeedbackActivity feedback = next(more, FeedbackActivity.class);
        assertEquals("意见反馈", text(feedback, R.id.head_title_text));
        feedback.findViewById(R.id.back_text).performClick();
        assertTrue(feedback.isFinishing());

        more.findViewById(R.id.more_activity_weibo).performClick();
        // The weibo row opens the configured URL with ACTION_VIEW rather than one of the app's own
        // screens.
        Intent weibo = shadowOf(more).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, weibo.getAction());
        assertEquals(ServerUrlcConstants.getSinaWeiboUrl(), weibo.getDataString());

        more.findViewById(R.id.toolbar_right_button).performClick();
        assertTrue(more.isFinishing());
        // Closing with the toolbar button gives RESULT_CANCELED, unlike the RESULT_OK that logout
        // gives.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(more).getResultCode());
    }

    @Test
    public void shareRowShowsTheSharePage() {
        loggedInUser();
        PersonalCenterActivity centre = openCentre();
        tapMenu(centre, 6);
        WebViewActivity web = next(centre, WebViewActivity.class);

        assertEquals("分享有礼", text(web, R.id.toolbar_title));
        String url = shadowOf((WebView) web.findViewById(R.id.webView)).getLastLoadedUrl();
        assertEquals(ServerUrlcConstants.getShareApplyUrl(), url);
        // The share URL must be built on the test server's base URL.
        assertTrue(url.startsWith(server.url()));
        web.findViewById(R.id.toolbar_right_button).performClick();
        assertTrue(web.isFinishing());
    }

    @Test
    public void payResultBacksHomeRetriesAndCloses() throws Exception {
        String userId = loggedInUser();
        String orderId = order(userId);
        final ListView orders = (ListView) Robolectric.buildActivity(OrderActivity.class).setup().get()
                .findViewById(R.id.lv_order_list);
        // The first order must be in the order list before the second is booked.
        waitFor(() -> orders.getAdapter().getCount() == 1);
        // The second order is booked after the list has loaded, so only a fresh load can show it.
        order(userId);

        Intent paid = new Intent().putExtra("order_id", orderId);
        PayResultActivity result = Robolectric.buildActivity(PayResultActivity.class, paid).setup().get();
        result.findViewById(R.id.btn_retry).performClick();
        waitFor(() -> "操作成功".equals(ShadowToast.getTextOfLatestToast()));
        // Retry is answered with the toast "操作成功". Afterwards, the list opened earlier must reach
        // two rows.
        waitFor(() -> orders.getAdapter().getCount() == 2);

        result.findViewById(R.id.btn_pay_ok).performClick();
        Intent home = started(result, MainActivity.class);
        // Masking with FLAG_ACTIVITY_CLEAR_TOP checks that one flag, whatever other flags the
        // intent carries.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, home.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP);
        assertTrue(result.isFinishing());

        // A second result screen built from the same intent checks that the toolbar button just
        // closes it.
        PayResultActivity other = Robolectric.buildActivity(PayResultActivity.class, paid).setup().get();
        other.findViewById(R.id.toolbar_right_button).performClick();
        assertTrue(other.isFinishing());
    }
}
