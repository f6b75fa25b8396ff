/*
 * Tests booking a ride: the booking screen reached from the home screen's ride buttons, the place
 * search it opens for a result, the time wheels, pricing and submission. The static helpers are
 * shared with AppointmentResultTest. booking opens the screen, pick runs a place search and feeds
 * its result back through receiveResult, and chooseTime sets the wheels. ready assembles a
 * logged-in booking, and send submits it and returns the intent it started. line reads a booked
 * line back through the signed route-list API, so tests can check what the server stored.
 */
package cn.raltedor.baopinche.mainfunction;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.RadioButton;
import android.widget.TextView;

import cn.raltedor.baopinche.AppTestBase;
import cn.raltedor.baopinche.MainActivity;
import cn.raltedor.baopinche.R;
import cn.raltedor.baopinche.application.Cookies;
import cn.raltedor.baopinche.auth.LoginActivity;
import cn.raltedor.baopinche.sign.RequestSigner;
import core.ServerUrl.ServerUrlcConstants;
import core.http.ApiClient;

import com.amap.api.services.help.Tip;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import java.math.BigDecimal;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.HashMap;

import org.apache.http.Header;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** The booking screen and the place search, opened from the home screen's ride buttons. */
public class AppointmentTest extends AppTestBase {

    /** The home screen, with a fix at Tian'anmen (reverse geocoded to it) or none, taps a ride button. */
    static AppointmentActivity booking(int locationType, boolean fix) {
        final MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        if (fix) {
            // The location is given and the clock advanced before the tap, so the home screen has
            // reverse geocoded an address for the booking to use as its start.
            giveFix(39.908722, 116.397499);
            advance(1000);
            waitFor(() -> text(home, R.id.main_address_view).length() > 0);
        }
        // Any locationType other than 1 takes the common_go button, the leave-now path.
        click(home, locationType == 1 ? R.id.single_go : R.id.common_go);
        return next(home, AppointmentActivity.class);
    }

    static SearchLocationServerActivity search(AppointmentActivity booking, int row) {
        click(booking, row);
        ShadowActivity.IntentForResult started = shadowOf(booking).getNextStartedActivityForResult();
        // The start row asks with request code 7001 and any other row with 7002. The search is
        // built from that same intent.
        assertEquals(row == R.id.select_startAddress ? 7001 : 7002, started.requestCode);
        return Robolectric.buildActivity(SearchLocationServerActivity.class, started.intent).setup().get();
    }

    static void type(SearchLocationServerActivity search, String text) {
        search.searchEditText.setText(text);
        // Idling runs the work the text change posted, so the tips are showing on return.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static ListView tips() {
        // Reads the application's latest popup window, so it must be called after the typing that
        // showed the tips.
        return (ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow()
                .getContentView().findViewById(R.id.poi_list_view);
    }

    static void tap(String name) {
        ListView list = tips();
        for (int i = 0; i < list.getCount(); i++) {
            if (((Tip) list.getItemAtPosition(i)).getName().equals(name)) {
                // Clicks the first tip whose name matches exactly, passing only its position and
                // no view. An absent name fails the test.
                list.performItemClick(null, i, 0);
                return;
            }
        }
        fail("no tip " + name);
    }

    /** Picks a place through the row's place search, typing its whole name and tapping it. */
    static void pick(AppointmentActivity booking, int row, String name) {
        SearchLocationServerActivity search = search(booking, row);
        type(search, name);
        tap(name);
        assertTrue(search.isFinishing());
        // The search's own starting intent stands for the request, and its result code and intent
        // go to the booking as on a real return.
        shadowOf(booking).receiveResult(search.getIntent(), shadowOf(search).getResultCode(),
                shadowOf(search).getResultIntent());
    }

    static void chooseTime(AppointmentActivity booking, int day, int hour, int minute) {
        click(booking, R.id.time_container);
        // The wheels live in timePopup, so the time row is clicked first to show it.
        View wheels = booking.timePopup.getContentView();
        ((NumberPicker) wheels.findViewById(R.id.wheel_list_day)).setValue(day);
        ((NumberPicker) wheels.findViewById(R.id.wheel_list_hour)).setValue(hour);
        ((NumberPicker) wheels.findViewById(R.id.wheel_list_minute)).setValue(minute);
        // Day 1 shows as tomorrow, as the expected text in
        // scheduledRideTakesTheTimeChosenAndLeaveNowHasNone shows.
        wheels.findViewById(R.id.ensure_btn).performClick();
    }

    /** A logged-in user's booking from Tian'anmen to the capital airport (25.9 km), timed if scheduled. */
    static AppointmentActivity ready(int locationType) {
        loggedInUser();
        AppointmentActivity booking = booking(locationType, true);
        // The start stays the geocoded address; only the end is picked.
        pick(booking, R.id.select_endAddress, "首都机场");
        if (locationType == 1) {
            // Only scheduled rides have a time row. The values 1, 8, 30 mean tomorrow at 8:30.
            chooseTime(booking, 1, 8, 30);
        }
        return booking;
    }

    /** Submits; returns the intent the server's answer started. */
    static Intent send(final AppointmentActivity booking) {
        click(booking, R.id.start_appoint);
        // The booking finishes once the server has answered and the result screen has been
        // started.
        waitFor(() -> booking.isFinishing());
        Intent started = shadowOf(booking).getNextStartedActivity();
        // Clearing the queue keeps a later check on this activity from seeing the result screen
        // again.
        shadowOf(booking).clearNextStartedActivities();
        return started;
    }

    /** The line as the server keeps it, read through its route list. */
    static JSONObject line(String lineId) throws JSONException {
        final JSONObject[] answer = new JSONObject[1];
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("passenerid", Cookies.getUid());
        params.put("pageNum", "1");
        params.put("pageSize", "10");
        params.put("secretId", ServerUrlcConstants.getAndroidSecretId());
        params.put("timeStamp", Long.toString(System.currentTimeMillis()));
        RequestParams request = new RequestParams(params);
        // RequestParams is built from the map first, and the signature is then added to the
        // request only. It is computed over the map, which does not contain it.
        request.put("signature", RequestSigner.sign(ServerUrlcConstants.getMyRouteUrl(), params));
        ApiClient.request(ServerUrlcConstants.getMyRouteUrl(), request, new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                answer[0] = response;
            }
        });
        waitFor(() -> answer[0] != null);
        JSONArray lines = answer[0].getJSONObject("response").getJSONArray("reserveLineList");
        for (int i = 0; i < lines.length(); i++) {
            // Only the first page of ten lines is searched. A line beyond it, or a missing one,
            // ends in the AssertionError.
            if (lines.getJSONObject(i).getString("id").equals(lineId)) {
                return lines.getJSONObject(i);
            }
        }
        throw new AssertionError("no line " + lineId);
    }

    @Test
    public void bookingScreenPricesThePlacesPicked() {
        AppointmentActivity booking = ready(0);
        assertEquals("东城区天安门附近", text(booking, R.id.startAddress_text));
        assertEquals("首都机场", text(booking, R.id.endAddress_text));
        assertEquals("11.4元", text(booking, R.id.price));

        click(booking, R.id.price_container);
        assertTrue(booking.findViewById(R.id.rl_content).isShown());
        int[] options = {R.id.price_free, R.id.price_down, R.id.price_default, R.id.price_up};
        // The options run free, down, default, up, and each label must show its price before any
        // option is chosen.
        String[] prices = {"0.0元", "9.1元", "11.4元", "13.7元"};
        for (int i = 0; i < 4; i++) {
            assertEquals(prices[i], text(booking, options[i]));
        }
        for (int i : new int[] {0, 3, 1, 2}) {  // default last: it is checked to begin with
            click(booking, options[i]);
            assertEquals(prices[i], text(booking, R.id.price));
        }
        click(booking, R.id.price_container);
        // A second tap on the price row hides the options again.
        assertFalse(booking.findViewById(R.id.rl_content).isShown());

        pick(booking, R.id.select_startAddress, "北京站");
        assertEquals("北京站", text(booking, R.id.startAddress_text));
        // Changing the start to the station reprices the trip from 11.4 to 10.9.
        assertEquals("10.9元", text(booking, R.id.price));
    }

    @Test
    public void scheduledRideTakesTheTimeChosenAndLeaveNowHasNone() {
        AppointmentActivity booking = booking(1, true);
        chooseTime(booking, 1, 8, 30);
        assertFalse(booking.timePopup.isShowing());
        assertEquals("明天 8点30分", text(booking, R.id.time_text));
        click(booking, R.id.select_time);
        assertTrue(booking.timePopup.isShowing());
        booking.timePopup.getContentView().findViewById(R.id.cancel_btn).performClick();
        assertFalse(booking.timePopup.isShowing());
        // Cancelling a second opening of the wheels keeps the time chosen before.
        assertEquals("明天 8点30分", text(booking, R.id.time_text));

        booking = booking(0, true);
        // Leave now hides the time row, and the title and the submit button both show the
        // leave-now text.
        assertEquals(View.GONE, booking.findViewById(R.id.time_container).getVisibility());
        assertEquals("立即出发", text(booking, R.id.header_title));
        assertEquals("立即出发", text(booking, R.id.start_appoint));
    }

    @Test
    public void swapExchangesStartAndEnd() {
        AppointmentActivity booking = booking(0, true);
        pick(booking, R.id.select_endAddress, "八达岭长城");
        click(booking, R.id.clear_text_btn);
        // Swapping after both ends are set exchanges them and prices the reversed trip at 20.9.
        // That is the fare fareFollowsTheDistanceBands expects for the forward trip.
        assertEquals("八达岭长城", text(booking, R.id.startAddress_text));
        assertEquals("东城区天安门附近", text(booking, R.id.endAddress_text));
        assertEquals("20.9元", text(booking, R.id.price));

        booking = booking(0, true);
        click(booking, R.id.clear_text_btn); // before an end is chosen: no start is left
        assertEquals("", text(booking, R.id.startAddress_text));
        pick(booking, R.id.select_endAddress, "首都机场");
        click(booking, R.id.start_appoint);
        // With no start, submitting warns about the missing start and the screen stays open.
        assertEquals("请选择起点", alertText());
        assertFalse(booking.isFinishing());
    }

    @Test
    public void submitSendsTheChosenPriceAndTimeAndOpensTheResult() throws JSONException {
        AppointmentActivity booking = ready(1);
        click(booking, R.id.price_container);
        click(booking, R.id.price_up);
        // price_up is chosen and then price_default, so the line must carry the default 11.4: the
        // last choice wins.
        click(booking, R.id.price_default);
        Intent result = send(booking);
        // The first dialog shown is the waiting message, shown while the booking is sent.
        assertEquals("请稍候…", ((TextView) ShadowDialog.getShownDialogs().get(0)
                .findViewById(cn.pedant.SweetAlert.R.id.content_text)).getText());
        assertEquals(AppointmentResultActivity.class.getName(), result.getComponent().getClassName());
        assertEquals(1, result.getIntExtra("appointmentType", -1));

        JSONObject line = line(result.getStringExtra("lineId"));
        assertEquals(11.4, line.getDouble("price"), 0);
        Calendar today = Calendar.getInstance();
        // The expected start is tomorrow at 8:30 local time. GregorianCalendar is lenient, so
        // today's date plus one rolls over a month end; for example, the 31st plus one becomes the
        // next month's 1st.
        assertEquals(new GregorianCalendar(today.get(Calendar.YEAR), today.get(Calendar.MONTH),
                today.get(Calendar.DATE) + 1, 8, 30).getTimeInMillis(), line.getLong("starttime"));
        assertEquals("东城区天安门附近", line.getString("saddress"));
        assertEquals("首都机场", line.getString("eaddress"));
    }

    @Test
    public void withoutUserLoginOpensOnTopAndBackCloses() {
        AppointmentActivity booking = booking(0, true);
        assertEquals(LoginActivity.class.getName(),
                shadowOf(booking).peekNextStartedActivity().getComponent().getClassName());
        assertFalse(booking.isFinishing());
        click(booking, R.id.back_btn);
        assertTrue(booking.isFinishing());
    }

    @Test
    public void placeSearchShowsTipsAndReturnsTheOneTappedTwice() {
        AppointmentActivity booking = booking(1, true);
        SearchLocationServerActivity search = search(booking, R.id.select_startAddress);
        assertEquals("请输入起点", search.searchEditText.getHint().toString());
        type(search, "北京");
        assertEquals(3, tips().getCount());
        tap("北京西站");
        // The first tap only fills the box with the tip's name and does not close the search.
        assertEquals("北京西站", search.searchEditText.getText().toString());
        assertFalse(search.isFinishing());
        // Idling lets the tips refresh after the box changes, before the same tip is tapped again
        // to return it as the locationTip extra.
        shadowOf(Looper.getMainLooper()).idle();
        tap("北京西站");
        assertTrue(search.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(search).getResultCode());
        Tip tip = shadowOf(search).getResultIntent().getParcelableExtra("locationTip");
        assertEquals("北京西站", tip.getName());

        search = search(booking, R.id.select_endAddress);
        assertEquals("请输入终点", search.searchEditText.getHint().toString());
        click(search, R.id.start_current);
        click(search, R.id.start_history);
        assertTrue(((RadioButton) search.findViewById(R.id.start_history)).isChecked());
        // The two radio buttons exclude each other: after both clicks only start_history is
        // checked.
        assertFalse(((RadioButton) search.findViewById(R.id.start_current)).isChecked());
    }

    @Test
    public void fareFollowsTheDistanceBands() {
        AppointmentActivity booking = booking(0, true);
        pick(booking, R.id.select_endAddress, "王府井");        // 1.3 km: flat
        assertEquals("5.0元", text(booking, R.id.price));
        pick(booking, R.id.select_endAddress, "颐和园");        // 14.5 km: 5 + 4.5 x 0.4 = 6.81
        assertEquals("6.8元", text(booking, R.id.price));
        pick(booking, R.id.select_endAddress, "八达岭长城");    // 59.5 km: 17 + 19.5 x 0.2 = 20.90
        assertEquals("20.9元", text(booking, R.id.price));
        // a half rounds up as written, though 12.35 is stored just below it
        assertEquals(12.4, AppointmentActivity.roundDecimal(12.35, 1, BigDecimal.ROUND_HALF_UP), 0);
    }

    @Test
    public void submitWarnsInOrderAndSendsNothing() {
        // Without a location the start is empty, so each warning can be reached in turn: start,
        // end, time, then same place.
        AppointmentActivity booking = booking(1, false);
        click(booking, R.id.start_appoint);
        assertEquals("请选择起点", alertText());
        pick(booking, R.id.select_startAddress, "天安门");
        click(booking, R.id.start_appoint);
        assertEquals("请选择终点", alertText());
        // Start and end are both the same place, so after the time is set only the same-place
        // check is left to fail.
        pick(booking, R.id.select_endAddress, "天安门");
        click(booking, R.id.start_appoint);
        assertEquals("请选择出发时间", alertText());
        chooseTime(booking, 0, 23, 59);
        click(booking, R.id.start_appoint);
        assertEquals("起点和终点不能相同", alertText());
        // Idling runs anything the last click posted before checking that the booking is still
        // open.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(booking.isFinishing());
    }
}
