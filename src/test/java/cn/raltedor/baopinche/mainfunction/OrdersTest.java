/*
 * Robolectric tests for the passenger's orders, paying, rating, calling an owner, the route list
 * and the list of offered owners, each screen reached the way the app reaches it. book, order and
 * done create data through real screens and the test server, so every order is booked, taken and
 * paid as a user would. open starts a screen from the personal centre's menu and waits for its
 * first list answer; answered, pull and pagesRestart time each reload by counting the log lines
 * its list handler writes under a tag. Row reads go through the list adapter, and toasts, alerts
 * and started intents are read from Robolectric's shadows.
 */
package cn.raltedor.baopinche.mainfunction;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.media.SoundPool;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RatingBar;
import android.widget.TextView;

import cn.raltedor.baopinche.AppTestBase;
import cn.raltedor.baopinche.R;
import cn.raltedor.baopinche.application.Cookies;
import cn.raltedor.baopinche.auth.PayResultActivity;
import cn.raltedor.baopinche.auth.PersonalCenterActivity;
import cn.raltedor.baopinche.modul.OrderModel;

import com.alipay.sdk.app.PayTask;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.help.Tip;
import com.sun.net.httpserver.HttpServer;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowSoundPool;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Orders, paying, rating, calling the owner, my routes and the offered car owners. */
public class OrdersTest extends AppTestBase {

    /**
     * ORDERS is the log tag the orders list writes after each answer, and answered waits on it; ID
     * is an identity number the pay dialog accepts, so tests get past its checks.
     */
    static final String ORDERS = "order_pagesuccess", OWNER = "王师傅", ID = "11010519491231002X";

    @After
    public void unpaid() {
        // Resets the pay stub after every test, so a test that sets it to paid cannot make a later
        // payment succeed.
        PayTask.setPaid(false);
    }

    /** n lines of the logged-in user, booked on the booking screen opened as the home screen opens it. */
    static List<String> book(final int n) {
        // The extras the booking screen reads for its start: location type 0, the start address
        // and its coordinate.
        Intent in = new Intent().putExtra("locationType", 0).putExtra("addressString", "人民广场")
                .putExtra("locationParcelable", new LatLng(39.90, 116.40));
        final AppointmentActivity a = Robolectric.buildActivity(AppointmentActivity.class, in).setup().get();
        Tip end = new Tip();
        end.setName("火车站");
        end.setPostion(new LatLonPoint(39.93, 116.43));
        // Request code 7002 with a Tip is how the place search returns the destination, so this
        // sets the end point without opening that screen.
        a.onActivityResult(7002, Activity.RESULT_OK, new Intent().putExtra("locationTip", end));
        for (int i = 0; i < n; i++) {
            // Each call books one line at the base price, so n calls make n lines.
            a.submitOrder(a.getStartTip(), a.getEndTip(), 0, 0, a.getBasePrice());
        }
        final List<String> lines = new ArrayList<String>();
        // getNextStartedActivity removes the intent it returns, so each check collects every
        // started screen once, until n line ids are in.
        waitFor(() -> {
            Intent result = shadowOf(a).getNextStartedActivity();
            if (result != null) {
                lines.add(result.getStringExtra("lineId"));
            }
            return lines.size() == n;
        });
        // Sorted, so callers get the same order however the answers arrived; lines.get(0) is the
        // lowest id, not the first booked.
        Collections.sort(lines);
        return lines;
    }

    /** A pending order of the logged-in user, taken by an owner. */
    static String order(String ownerName, String mobile) {
        // takeLine's result is the id the other helpers and tests use for the taken order.
        return server.takeLine(book(1).get(0), ownerName, mobile);
    }

    /** Pays the order as the pay screen confirms it after a paid answer. */
    static void done(String order) {
        final PayOrderPayActivity p = Robolectric.buildActivity(PayOrderPayActivity.class).setup().get();
        p.confirmPassengerOrder("张三", ID, order);
        // The pay screen starting another screen marks the confirmation's answer as having come.
        waitFor(() -> shadowOf(p).getNextStartedActivity() != null);
    }

    /** The orders screen of a new user on its end tab, showing one done order. */
    static OrderActivity doneOrders() {
        loggedInUser();
        done(order(OWNER, newMobile()));
        final OrderActivity o = orders();
        // The end tab only shows its rows once its own reload has been answered, so the click is
        // wrapped in answered.
        answered(ORDERS, () -> click(o, R.id.rb_end));
        return o;
    }

    /** Opens the screen behind a row of the personal centre's menu; waits for its list. */
    static <T extends Activity> ActivityController<T> open(int row, Class<T> type) {
        PersonalCenterActivity centre = Robolectric.buildActivity(PersonalCenterActivity.class).setup().get();
        ((GridView) centre.findViewById(R.id.grid_center_button)).performItemClick(null, row, 0);
        Intent intent = shadowOf(centre).getNextStartedActivity();
        // Fails at once if a menu row leads somewhere else; the tests use row 0 for orders, 1 for
        // routes and 2 for the offered owners.
        assertEquals(type.getName(), intent.getComponent().getClassName());
        ActivityController<T> c = Robolectric.buildActivity(type, intent);
        // The controller gets the centre's intent, so the screen sees the same extras, and setup
        // runs inside answered so the first page has loaded before it returns.
        answered(tag(type), c::setup);
        return c;
    }

    static OrderActivity orders() {
        return open(0, OrderActivity.class).get();
    }

    /** The log tag under which the screen's list handler notes an answer. */
    static String tag(Class<?> type) {
        // OrderActivity maps to ORDERS, MyRouteActivity to the route tag, and every other class to
        // the piece screen's tag.
        return type == OrderActivity.class ? ORDERS : type == MyRouteActivity.class ? "log_routesuccess" : "log_piece_screensuccess";
    }

    /** Runs the action and waits until the answer logged under the tag has come. */
    static void answered(String tag, Runnable action) {
        // Counting before the action means a log line from an earlier load cannot end the wait.
        final int before = ShadowLog.getLogsForTag(tag).size();
        action.run();
        waitFor(() -> ShadowLog.getLogsForTag(tag).size() > before);
    }

    static <T extends Activity> T opened(Activity from, Class<T> type) {
        // peekNextStartedActivity leaves the intent in place, so next can still take it.
        waitFor(() -> shadowOf(from).peekNextStartedActivity() != null);
        return next(from, type);
    }

    static ListView list(Activity a) {
        // The offered-owners screen holds its list in another layout than the orders and routes
        // screens.
        ViewGroup layout = a.findViewById(a instanceof PieceScreenActivity ? R.id.piece_refresh_layout : R.id.rl_common_listview);
        int i = 0;
        while (!(layout.getChildAt(i) instanceof ListView)) {
            i++; // the refresh layout puts its header first
        }
        return (ListView) layout.getChildAt(i);
    }

    static View row(Activity a, int i) {
        // A row is built fresh from the adapter rather than read from the screen, so rows below
        // the visible part can be checked too.
        return list(a).getAdapter().getView(i, null, list(a));
    }

    static int count(Activity a) {
        return list(a).getAdapter().getCount();
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    static String text(Dialog d, int id) {
        return text(d.getWindow().getDecorView(), id);
    }

    static void closes(Activity a, int back) {
        click(a, back);
        // Clicking the back control must finish the screen; it does not wait for a later state.
        assertTrue(a.isFinishing());
    }

    static void toast(String text) {
        // Passes once the newest toast has this text; an older toast with the same text also
        // passes.
        waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** A finger drags the list down at its top (refresh) or up at its end (load more); waits for the answer. */
    static void pull(Activity a, boolean down) {
        ListView list = list(a);
        // The list is first moved to its top or its last row, because only there does a drag
        // refresh or load more.
        list.setSelection(down ? 0 : list.getCount() - 1);
        // Runs the posted layout work so the selection has taken effect before the drag.
        shadowOf(Looper.getMainLooper()).idle();
        View layout = (View) list.getParent();
        float from = down ? 100 : 700;
        // The drag goes through the list's parent, the refresh layout: down runs from y 100 to
        // 700, up from 700 to 100.
        answered(tag(a.getClass()), () -> drag(layout, from, 800 - from));
    }

    /** 11 rows, 10 a page: a refresh or a resume starts paging again at page 1; an empty page 1 clears. */
    static <T extends Activity> void pagesRestart(int menuRow, Class<T> type, Runnable emptyPageOne, int back) {
        // With 11 rows, setup shows page 1 with 10 rows, the refresh shows 10 again and loading
        // more adds page 2's one row, so the count is 11.
        final ActivityController<T> c = open(menuRow, type);
        T a = c.get();
        pull(a, true);
        pull(a, false);
        assertEquals(11, count(a));
        // Pause and resume reload page 1, which drops the count back to 10.
        answered(tag(type), () -> c.pause().resume());
        assertEquals(10, count(a));
        // A count of 11 again shows that loading more asked for page 2 once more; continuing from
        // page 3 would have added no row.
        pull(a, false);
        assertEquals(11, count(a));
        emptyPageOne.run();
        // After emptyPageOne, a refresh that answers with no rows must clear the list, not keep
        // the old ones.
        pull(a, true);
        assertEquals(0, count(a));
        closes(a, back);
    }

    @Test
    public void ordersShowBothTabs() {
        loggedInUser();
        // This order is taken but not paid, so it stays on the start tab as row 0.
        order(OWNER, newMobile());
        String owner = newMobile();
        done(order(null, owner)); // an owner who gave no name: the answer has no nickname
        final OrderActivity o = orders();
        View row = row(o, 0);
        assertEquals(OWNER, text(row, R.id.name_fau));
        assertEquals("5.0元", text(row, R.id.price));
        assertEquals("人民广场", text(row, R.id.addr_departure));
        assertEquals("火车站", text(row, R.id.addr_destination));
        // An order that is taken but not paid shows its pay and rate controls.
        assertEquals(View.VISIBLE, row.findViewById(R.id.pay_appraise_layout).getVisibility());
        answered(ORDERS, () -> click(o, R.id.rb_end));
        row = row(o, 0);
        // With no nickname, the row shows the owner's mobile in the name field.
        assertEquals(owner, text(row, R.id.name_fau));
        assertEquals(View.VISIBLE, row.findViewById(R.id.appraise).getVisibility());
        assertEquals(View.GONE, row.findViewById(R.id.status).getVisibility());
        closes(o, R.id.back_btn);
    }

    @Test
    public void cancelledOrderMovesToEndTabAndPiecesAgain() {
        loggedInUser();
        order(OWNER, newMobile());
        final OrderActivity o = orders();
        // The cancel reloads the list, so the wait covers both the cancel and the reload.
        answered(ORDERS, () -> row(o, 0).findViewById(R.id.cancel).performClick());
        assertEquals("取消成功", ShadowToast.getTextOfLatestToast());
        assertEquals(0, count(o));
        answered(ORDERS, () -> click(o, R.id.rb_end));
        final View row = row(o, 0);
        assertEquals("已取消", text(row, R.id.status));
        assertEquals(View.GONE, row.findViewById(R.id.appraise).getVisibility());
        // On a cancelled row the pay control books the same trip again; the wait covers the reload
        // that follows.
        answered(ORDERS, () -> row.findViewById(R.id.pay).performClick());
        assertEquals("操作成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void payDialogSavesPairAndOpensPayScreen() {
        loggedInUser();
        String order = order(OWNER, newMobile());
        Cookies.savePassenerIdCardAndNum("李四", "440304199001011233");
        OrderActivity o = orders();
        row(o, 0).findViewById(R.id.detail).performClick();
        Dialog d = ShadowDialog.getLatestDialog();
        // The dialog starts out with the name saved earlier.
        assertEquals("李四", text(d, R.id.name));
        ((EditText) d.findViewById(R.id.name)).setText("张三");
        ((EditText) d.findViewById(R.id.idcard)).setText(ID);
        d.findViewById(R.id.btn_comfirm).performClick();
        PayOrderPayActivity p = opened(o, PayOrderPayActivity.class);
        assertEquals("张三", Cookies.getPassenerIdCardAndNum()[0]);
        assertEquals(ID, Cookies.getPassenerIdCardAndNum()[1]);
        assertEquals(order, ((OrderModel) p.getIntent().getSerializableExtra("order_info")).getOrderId());
        // The pair typed into the dialog is saved, and the pay screen gets the whole order under
        // order_info.
        assertFalse(d.isShowing());
        closes(p, R.id.content_return_home);
    }

    @Test
    public void payDialogWarnsOnBadPassenger() throws Exception {
        loggedInUser();
        order(OWNER, newMobile());
        Cookies.savePassenerIdCardAndNum("", "");
        OrderActivity o = orders();
        row(o, 0).findViewById(R.id.detail).performClick();
        Dialog d = ShadowDialog.getLatestDialog();
        // The checks run name first, then the id number's presence, then its check digit, and each
        // failure shows its own toast.
        d.findViewById(R.id.btn_comfirm).performClick();
        assertEquals("*请输入合法姓名", ShadowToast.getTextOfLatestToast());
        ((EditText) d.findViewById(R.id.name)).setText("张三");
        d.findViewById(R.id.btn_comfirm).performClick();
        assertEquals("*请输入身份证号码", ShadowToast.getTextOfLatestToast());
        ((EditText) d.findViewById(R.id.idcard)).setText("440304199001011234");
        d.findViewById(R.id.btn_comfirm).performClick();
        assertEquals("*身份证号码校验出错：校验码不正确", ShadowToast.getTextOfLatestToast());
        // A rejected pair is not saved, and the dialog stays open.
        assertEquals("", Cookies.getPassenerIdCardAndNum()[0]);
        assertTrue(d.isShowing());

        ((EditText) d.findViewById(R.id.idcard)).setText(ID);
        // Once the number passes, the dialog asks the server; a refusal shows the answer's msg as
        // a toast.
        HttpServer http = answering("{\"code\":\"100004\",\"msg\":\"订单不能支付\"}");
        d.findViewById(R.id.btn_comfirm).performClick();
        toast("订单不能支付");
        assertTrue(d.isShowing());
        http.stop(0);
        http = answering("{\"code\":\"000000\",\"msg\":\"操作成功\"}"); // no "response" object
        d.findViewById(R.id.btn_comfirm).performClick();
        // An answer without a response object falls back to the app's network error text.
        toast(o.getString(R.string.network_err));
        http.stop(0);
        // Neither failed answer opens the pay screen.
        assertNull(shadowOf(o).getNextStartedActivity());
    }

    @Test
    public void payScreenUnpaidThenPaid() {
        loggedInUser();
        String order = order(OWNER, newMobile());
        Cookies.savePassenerIdCardAndNum("张三", ID);
        OrderActivity o = orders();
        row(o, 0).findViewById(R.id.detail).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_comfirm).performClick();
        final PayOrderPayActivity p = opened(o, PayOrderPayActivity.class);
        assertEquals("人民广场", text(p, R.id.start_location));
        assertEquals("火车站", text(p, R.id.end_location));
        // The row shows the price as 5.0, insurance adds 2.0 and the service item subtracts 1.0,
        // so the total is 5.0 + 2.0 − 1.0 = 6.0.
        assertEquals("5.0", text(p, R.id.price_text));
        assertEquals("+2.0", text(p, R.id.ins_text));
        assertEquals("-1.0", text(p, R.id.service_text));
        assertEquals("6.0元", text(p, R.id.total_text));
        click(p, R.id.pay_pay_button);
        // Paying with no method chosen asks for one in an alert and starts nothing.
        assertEquals("请选择支付方式", alertText());
        ((RadioButton) p.findViewById(R.id.rb_ali_pay)).setChecked(true);
        click(p, R.id.pay_pay_button);
        toast("支付失败");
        // The order string handed to the pay SDK is logged under PAY_MYPAY; this checks the sign
        // fields it ends with.
        assertTrue(ShadowLog.getLogsForTag("PAY_MYPAY").get(0).msg.contains("&sign=\"\"&sign_type=\"RSA\""));
        assertNull(shadowOf(p).getNextStartedActivity());
        // With the stub now reporting paid, the same button leads to the result screen with this
        // order's id.
        PayTask.setPaid(true);
        click(p, R.id.pay_pay_button);
        toast("支付成功");
        waitFor(() -> shadowOf(p).peekNextStartedActivity() != null);
        Intent result = shadowOf(p).getNextStartedActivity();
        assertEquals(PayResultActivity.class.getName(), result.getComponent().getClassName());
        assertEquals(order, result.getStringExtra("order_id"));
    }

    @Test
    public void doneOrderPiecesAgain() {
        final OrderActivity o = doneOrders();
        answered(ORDERS, () -> row(o, 0).findViewById(R.id.pay).performClick());
        assertEquals("操作成功", ShadowToast.getTextOfLatestToast());
        // Booking a done order again keeps the single row on the end tab.
        assertEquals(1, count(o));
    }

    @Test
    public void rateDoneOrder() {
        final OrderActivity o = doneOrders();
        row(o, 0).findViewById(R.id.appraise).performClick();
        // The first rating screen is only closed, to check that its back control finishes it.
        closes(next(o, AppraiseActivity.class), R.id.back_btn);
        row(o, 0).findViewById(R.id.appraise).performClick();
        final AppraiseActivity a = next(o, AppraiseActivity.class);
        assertEquals("人民广场", text(a, R.id.start_address));
        assertEquals("火车站", text(a, R.id.end_address));
        assertEquals(text(row(o, 0), R.id.date), text(a, R.id.date_time));
        assertEquals(OWNER, text(a, R.id.driver_name));
        RatingBar bar = a.findViewById(R.id.rating_bar);
        assertEquals(0, bar.getRating(), 0);
        // x is two pixels from the bar's right edge, inside the fifth star, so a down and an up
        // together make a tap that rates 5.
        for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) { // a tap on the fifth star
            bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, bar.getWidth() - 2, 5, 0));
        }
        answered("appraisesuccess", () -> click(a, R.id.ensure_appraise));
        assertEquals("评价成功", text(alert(), cn.pedant.SweetAlert.R.id.title_text));
        // The score sent to the server is read from the logged request.
        assertTrue(ShadowLog.getLogsForTag("appraisesuccess").get(0).msg.contains("\"score\":5"));
        confirmAlert();
        assertTrue(a.isFinishing());
        // The orders screen reloads through its own method, the way it would on return, and the
        // row then shows it as rated with its rate control hidden.
        answered(ORDERS, o::refreshOrders);
        assertEquals("已评价", text(row(o, 0), R.id.status));
        assertEquals(View.GONE, row(o, 0).findViewById(R.id.appraise).getVisibility());
    }

    @Test
    public void callOwnerAsksThenDials() {
        loggedInUser();
        String mobile = newMobile();
        order(OWNER, mobile);
        OrderActivity o = orders();
        row(o, 0).findViewById(R.id.btn_call).performClick();
        // The alert shows the owner's number and asks before dialling; confirming starts
        // ACTION_CALL with a tel: address.
        assertEquals(mobile, alertText());
        assertEquals("拨打", text(alert(), cn.pedant.SweetAlert.R.id.confirm_button));
        assertEquals("取消", text(alert(), cn.pedant.SweetAlert.R.id.cancel_button));
        confirmAlert();
        Intent call = shadowOf(o).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:" + mobile, call.getDataString());
    }

    @Test
    public void orderPagesRestartAfterReloadAndTabChange() {
        loggedInUser();
        String owner = newMobile();
        for (String line : book(17)) {
            server.takeLine(line, OWNER, owner);
        }
        final OrderActivity o = orders();
        // 17 taken orders: page 1 has 10 rows and loading more adds 7, so the count is 17.
        pull(o, true);
        pull(o, false);
        assertEquals(17, count(o));
        answered(ORDERS, () -> row(o, 0).findViewById(R.id.cancel).performClick());
        pull(o, false);
        // After the cancel reloads page 1, loading more must ask for page 2 again; 16 orders
        // remain, so 10 + 6 rows.
        assertEquals(16, count(o));
        answered(ORDERS, () -> click(o, R.id.rb_end));
        answered(ORDERS, () -> click(o, R.id.rb_start));
        pull(o, false);
        // Switching to the end tab and back also restarts paging, so loading more again gives 16.
        assertEquals(16, count(o));
    }

    @Test
    public void myRoutesShowStatesAndPlayPullSounds() throws Exception {
        loggedInUser();
        List<String> lines = book(3);
        server.takeLine(lines.get(1), OWNER, newMobile());
        done(server.takeLine(lines.get(2), OWNER, newMobile()));
        MyRouteActivity r = open(1, MyRouteActivity.class).get();
        // The rows are in the order done, taken, waiting.
        assertEquals("已完成", text(row(r, 0), R.id.route_state));
        assertEquals("人民广场", text(row(r, 0), R.id.start_text));
        assertEquals("已接单", text(row(r, 1), R.id.route_state));
        assertEquals("待接单", text(row(r, 2), R.id.route_state));
        // The sound pool is a private field, so it is read by reflection to check which sound
        // played.
        Field field = MyRouteActivity.class.getDeclaredField("soundPool");
        field.setAccessible(true);
        ShadowSoundPool sounds = shadowOf((SoundPool) field.get(r));
        pull(r, true);
        // Refreshing plays one sound and loading more plays the other; with only three lines,
        // loading more adds no rows.
        assertEquals(1, sounds.getResourcePlaybacks(R.raw.dingdong).size());
        pull(r, false);
        assertEquals(1, sounds.getResourcePlaybacks(R.raw.dingde).size());
        assertEquals(3, count(r));
    }

    @Test
    public void routePagesRestartAndEmptyPageClears() {
        loggedInUser();
        book(11);
        // Logging in as another user leaves page 1 empty, which is the empty-page case
        // pagesRestart checks.
        pagesRestart(1, MyRouteActivity.class, AppTestBase::loggedInUser, R.id.back_btn);
    }

    @Test
    public void chooseOfferedOwner() {
        loggedInUser();
        String line = book(1).get(0), nameless = newMobile();
        server.offer(line, null, nameless);
        server.offer(line, "李师傅", newMobile());
        final PieceScreenActivity p = open(2, PieceScreenActivity.class).get();
        // The owner who gave no name is listed by mobile, below the named one.
        assertEquals(nameless, text(row(p, 1), R.id.name_fau));
        View row = row(p, 0);
        assertEquals("李师傅", text(row, R.id.name_fau));
        assertEquals("成功0次", text(row, R.id.success_count));
        assertFalse(shown(row).contains("成功拼车次数")); // the count says it alone
        assertEquals("5.0", text(row, R.id.price));
        assertEquals("人民广场", text(row, R.id.addr_departure));
        row.findViewById(R.id.choose).performClick();
        // Choosing an owner closes the screen, and the orders screen then shows that owner on the
        // order.
        waitFor(p::isFinishing);
        assertEquals("筛选成功", ShadowToast.getTextOfLatestToast());
        assertEquals("李师傅", text(row(orders(), 0), R.id.name_fau));
    }

    @Test
    public void ownerPagesRestartAndTakenLineClears() {
        loggedInUser();
        final String line = book(1).get(0);
        for (int i = 0; i < 11; i++) {
            server.offer(line, "车主" + i, newMobile());
        }
        // Taking the line leaves it with no offers to list, so page 1 comes back empty.
        pagesRestart(2, PieceScreenActivity.class, () -> server.takeLine(line, OWNER, newMobile()), R.id.content_return_home);
    }
}
