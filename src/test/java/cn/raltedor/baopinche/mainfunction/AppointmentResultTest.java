/*
 * Tests the screen shown after a booking is submitted, building it from the intent that
 * AppointmentTest.send captured. submitted keeps that intent so a test can build the screen a
 * second time. For a leave-now booking the screen polls the line's state, which the test drives
 * with advance and by having the server take the line. For a scheduled booking the screen only
 * offers My routes or closing.
 */
package cn.raltedor.baopinche.mainfunction;

import android.content.Intent;
import android.view.View;

import cn.raltedor.baopinche.AppTestBase;
import cn.raltedor.baopinche.R;

import org.json.JSONException;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** The booking result, opened by submitting a booking. */
public class AppointmentResultTest extends AppTestBase {

    private Intent submitted;

    private ActivityController<AppointmentResultActivity> result(int locationType) {
        // locationType 0 is leave now and 1 is scheduled, as in AppointmentTest.ready.
        submitted = AppointmentTest.send(AppointmentTest.ready(locationType));
        return Robolectric.buildActivity(AppointmentResultActivity.class, submitted).setup();
    }

    /** Lets the first state query answer: the line is open. */
    private static AppointmentResultActivity searching(ActivityController<AppointmentResultActivity> controller) {
        final AppointmentResultActivity result = controller.get();
        // searching returns once the first state query has reported status 1, the open line.
        waitFor(() -> result.getStatus() == 1);
        return result;
    }

    @Test
    public void searchingOpensTheOrdersOnceAnOwnerTakesTheLine() {
        final AppointmentResultActivity result = searching(result(0));
        assertEquals(View.GONE, result.findViewById(R.id.keep_appoinment).getVisibility());
        assertEquals(View.VISIBLE, result.findViewById(R.id.back_to_forecase).getVisibility());
        advance(4000);
        // One more poll interval must change the related text to the searching wording.
        assertTrue(text(result, R.id.related_text).startsWith("正在向"));

        server.takeLine(result.lineId, "王师傅", "13900000001");
        advance(4000);
        // Taking the line turns the status to 4 at a later poll. A further interval lets the
        // screen toast, open the orders and finish.
        waitFor(() -> result.getStatus() == 4);
        advance(4000);
        assertEquals("已有车主抢单", ShadowToast.getTextOfLatestToast());
        assertEquals(OrderActivity.class.getName(),
                shadowOf(result).getNextStartedActivity().getComponent().getClassName());
        assertTrue(result.isFinishing());
    }

    @Test
    public void cancelAsksAndConfirmingDeletesTheLine() throws JSONException {
        final AppointmentResultActivity result = searching(result(0));
        click(result, R.id.back_btn);
        assertEquals("点击‘确定’按钮后，本次拼车请求将取消", alertText());
        alert().findViewById(cn.pedant.SweetAlert.R.id.cancel_button).performClick();
        // Cancelling the question keeps the screen open and the booking alive.
        assertFalse(result.isFinishing());

        click(result, R.id.back_to_forecase);
        confirmAlert();
        waitFor(() -> result.isFinishing());
        assertEquals("取消成功", ShadowToast.getTextOfLatestToast());
        assertEquals(4, AppointmentTest.line(result.lineId).getInt("state"));  // cancelled

        final AppointmentResultActivity taken = searching(result(0));
        server.takeLine(taken.lineId, "王师傅", "13900000001");
        // Once an owner has taken the line, confirming the cancel is refused with the server's
        // message, and the screen stays open.
        click(taken, R.id.back_to_forecase); // too late: the server says why
        confirmAlert();
        waitFor(() -> "已有车主接单，不能取消".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(taken.isFinishing());
    }

    @Test
    public void leavingStopsThePolling() {
        ActivityController<AppointmentResultActivity> controller = result(0);
        AppointmentResultActivity result = searching(controller);
        // Pausing, stopping and destroying must end the polling. Over two poll intervals after
        // that, the taken line neither changes the text nor starts a screen.
        controller.pause().stop().destroy();
        server.takeLine(result.lineId, "王师傅", "13900000001");
        advance(8000);
        assertEquals(result.getString(R.string.searching), text(result, R.id.related_text));
        assertNull(shadowOf(result).getNextStartedActivity());
    }

    @Test
    public void bookedLeadsToMyRoutesOrCloses() {
        AppointmentResultActivity result = result(1).get();
        // A scheduled booking has no cancel button.
        assertEquals(View.GONE, result.findViewById(R.id.back_btn).getVisibility());
        click(result, R.id.keep_appoinment);
        assertEquals(MyRouteActivity.class.getName(),
                shadowOf(result).getNextStartedActivity().getComponent().getClassName());
        assertTrue(result.isFinishing());

        // Rebuilt from submitted, because the first instance has finished.
        result = Robolectric.buildActivity(AppointmentResultActivity.class, submitted).setup().get();
        click(result, R.id.release_location);
        assertTrue(result.isFinishing());
        assertNull(shadowOf(result).getNextStartedActivity());
    }
}
