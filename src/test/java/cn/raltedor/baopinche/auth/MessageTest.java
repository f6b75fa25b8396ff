/*
 * Drives the message list screen end to end under Robolectric. Each test seeds messages for a
 * logged-in user through the base class's server, opens the screen from the personal centre's
 * menu, and then acts on it through row views, the detail popup and the edit bar. The helpers map
 * an adapter position to its on-screen child view, then read texts and drawable resource ids from
 * it. Clicks and scrolls idle the main looper so that work they post runs at once. Loading and
 * deleting finish later, so checks on the adapter go through waitFor conditions.
 */
package cn.raltedor.baopinche.auth;

import android.os.Looper;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import cn.raltedor.baopinche.AppTestBase;
import cn.raltedor.baopinche.R;

import com.sun.net.httpserver.HttpServer;

import core.util.DateFormatter;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MessageTest extends AppTestBase {

    /**
     * Set by messages() and reused by the failure test to send one more message to the same user,
     * so messages() must run before it is read.
     */
    private String user;

    /** Messages sent to a new logged-in user, oldest first (the list shows them newest first). */
    private String[] messages(int count) {
        user = loggedInUser();
        String[] ids = new String[count];
        for (int i = 0; i < count; i++) {
            // The index is also the age order: ids[0] is the oldest, so it appears last on screen,
            // at position count - 1.
            ids[i] = server.sendMessage(user, "标题" + i, "内容" + i, "客服");
        }
        return ids;
    }

    /** Opens the screen from the personal centre's menu and waits for rows rows. */
    private static MessageActivity open(int rows) {
        PersonalCenterActivity centre = Robolectric.buildActivity(PersonalCenterActivity.class).setup().get();
        GridView menu = (GridView) centre.findViewById(R.id.grid_center_button);
        for (int i = 0; i < centre.menuAdapter.getCount(); i++) {
            // Every menu entry whose title equals the message screen's title is clicked, and its
            // index also serves as the item id.
            if (centre.menuAdapter.getTitle(i).equals(centre.getString(R.string.title_activity_message))) {
                menu.performItemClick(menu.getChildAt(i), i, i);
            }
        }
        MessageActivity activity = next(centre, MessageActivity.class);
        // The adapter fills only after the screen opens, so with two messages sent, open(2)
        // returns once both rows are in the adapter.
        waitForRows(activity, rows);
        return activity;
    }

    private static void waitForRows(final MessageActivity activity, final int rows) {
        waitFor(() -> activity.messageAdapter.getCount() == rows);
    }

    private static ListView list(MessageActivity activity) {
        return (ListView) activity.findViewById(R.id.listView);
    }

    private static View row(MessageActivity activity, int position) {
        ListView list = list(activity);
        // A ListView has child views only for its visible rows, so the position is shifted by the
        // first visible one. A position that is off screen has no child, and the lookups made on
        // it would fail.
        return list.getChildAt(position - list.getFirstVisiblePosition());
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    private static int icon(MessageActivity activity, int position) {
        ImageView icon = (ImageView) row(activity, position).findViewById(R.id.list_paragraph_message_icon);
        // Compares the resource id the drawable was created from, which is how the tests tell the
        // unread icon (newmessage) from the read one (message).
        return shadowOf(icon.getDrawable()).getCreatedFromResId();
    }

    private static void tap(MessageActivity activity, int position) {
        list(activity).performItemClick(row(activity, position), position, position);
    }

    private static void checkRow(MessageActivity activity, int position) {
        row(activity, position).findViewById(R.id.list_paragraph_message_check).performClick();
    }

    private static void click(View parent, int id) {
        parent.findViewById(id).performClick();
        // Idling the main looper runs whatever the click posted, so the caller sees its effect on
        // return.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A finger drag over the refresh layout from fromY to toY. */
    private static void drag(MessageActivity activity, float fromY, float toY) {
        AppTestBase.drag(activity.findViewById(R.id.refreshlayout), fromY, toY);
    }

    /** Scrolls the list to its end (direction 1) or its top (-1), a step at a time. */
    private static void scroll(MessageActivity activity, int direction) {
        ListView list = list(activity);
        while (list.canScrollVertically(direction)) {
            // Each step moves 100 px, up when direction is -1. Idling lets the list lay out and
            // recycle row views before canScrollVertically is asked again.
            list.scrollListBy(100 * direction);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private static boolean isTime(String shown, long before, boolean full) {
        long after = System.currentTimeMillis();
        // The shown time is compared with both the start of the test and now. Either may match, so
        // the check still passes when the formatted value turns over between sending and reading.
        // full selects formatTime, used by the detail popup, over format, used by the row.
        return shown.equals(full ? DateFormatter.formatTime(before) : DateFormatter.format(before))
                || shown.equals(full ? DateFormatter.formatTime(after) : DateFormatter.format(after));
    }

    @Test
    public void opensWithIconTextAndTimeAndCloses() {
        long before = System.currentTimeMillis();
        messages(2);
        MessageActivity activity = open(2);
        // With two messages, the newest (index 1) is row 0. The row's title view carries the
        // message content, not its title.
        assertEquals("内容1", text(row(activity, 0), R.id.list_paragraph_message_title));
        assertEquals("内容0", text(row(activity, 1), R.id.list_paragraph_message_title));
        assertEquals(R.drawable.newmessage, icon(activity, 0));
        assertTrue(isTime(text(row(activity, 0), R.id.list_paragraph_message_time), before, false));
        // Outside edit mode the row's check box is hidden.
        assertEquals(View.GONE, row(activity, 0).findViewById(R.id.list_paragraph_message_check).getVisibility());

        click(activity.getWindow().getDecorView(), R.id.toolbar_right_button);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void pullUpAppendsTheNextPageAndPullDownReloadsPageOne() {
        String[] ids = messages(21);
        // 21 messages are sent but only 20 rows show at first: page one stops at 20, newest first,
        // so ids[20] is on top and ids[0] is left for the next page.
        MessageActivity activity = open(20);
        assertEquals(ids[20], activity.messageAdapter.getMessage(0).getMessageId());

        scroll(activity, 1);
        // Dragging from 700 up to 100 at the list's end is a pull up. It loads page two, whose
        // single row, ids[0], lands at position 20.
        drag(activity, 700, 100);
        waitForRows(activity, 21);
        assertEquals(ids[0], activity.messageAdapter.getMessage(20).getMessageId());

        scroll(activity, -1);
        // Dragging down from 100 to 700 at the top reloads page one, so the 21 rows go back to the
        // first 20.
        drag(activity, 100, 700);
        waitForRows(activity, 20);
        assertEquals(ids[20], activity.messageAdapter.getMessage(0).getMessageId());
    }

    @Test
    public void tapShowsTheDetailAndMarksItRead() {
        long before = System.currentTimeMillis();
        messages(1);
        final MessageActivity activity = open(1);
        tap(activity, 0);
        View detail = activity.detailPopup.getContentView();
        assertTrue(activity.detailPopup.isShowing());
        assertEquals("标题0", text(detail, R.id.toolbar_title));
        assertEquals(activity.getString(R.string.sender) + ":客服", text(detail, R.id.tv_sender));
        assertTrue(isTime(text(detail, R.id.detail_time), before, true));
        assertEquals("内容0", text(detail, R.id.tv_message));
        // The icon changes only once the read mark has been applied, so this waits instead of
        // asserting at once.
        waitFor(() -> icon(activity, 0) == R.drawable.message);
    }

    /** The popup's delete takes the message shown now, not the first one opened; no rows left, none shown. */
    @Test
    public void detailDeletesTheMessageShownAndTheLastDeleteEmptiesTheList() {
        final String[] ids = messages(2);
        final MessageActivity activity = open(2);
        tap(activity, 1);
        click(activity.detailPopup.getContentView(), R.id.toolbar_right_button);
        // Closing with the popup's toolbar button must hide it without deleting anything.
        assertFalse(activity.detailPopup.isShowing());

        tap(activity, 0);
        // Row 0 holds ids[1], the newer message, so after its deletion the one row left must be
        // ids[0].
        click(activity.detailPopup.getContentView(), R.id.btn_delete_detail);
        assertFalse(activity.detailPopup.isShowing());
        waitFor(() -> activity.messageAdapter.getCount() == 1
                && activity.messageAdapter.getMessage(0).getMessageId().equals(ids[0]));

        tap(activity, 0);
        click(activity.detailPopup.getContentView(), R.id.btn_delete_detail);
        waitForRows(activity, 0);
    }

    @Test
    public void editModeMarksAndDeletesTheCheckedAndBackLeavesItFirst() {
        final String[] ids = messages(3);
        final MessageActivity activity = open(3);
        View screen = activity.getWindow().getDecorView();
        // toolbar_right_button2 enters edit mode. It shows the edit bar and the row check boxes,
        // and hides the edit button, the delete button and the row times.
        click(screen, R.id.toolbar_right_button2);
        assertEquals(View.VISIBLE, activity.editLayout.getVisibility());
        assertEquals(View.GONE, activity.editView.getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.btn_delete_detail).getVisibility());
        assertEquals(View.VISIBLE, row(activity, 0).findViewById(R.id.list_paragraph_message_check).getVisibility());
        assertEquals(View.GONE, row(activity, 0).findViewById(R.id.list_paragraph_message_time).getVisibility());
        tap(activity, 0);
        // In edit mode a tap does not open the detail, so the popup is never created and stays
        // null.
        assertTrue(activity.detailPopup == null);

        checkRow(activity, 0);
        checkRow(activity, 1);
        click(screen, R.id.ckb_message_read);
        waitFor(() -> icon(activity, 0) == R.drawable.message && icon(activity, 1) == R.drawable.message);
        // Rows 0 and 1 hold ids[2] and ids[1]. Row 2, ids[0], was not checked and keeps the unread
        // icon.
        assertEquals(R.drawable.newmessage, icon(activity, 2));

        checkRow(activity, 0);
        checkRow(activity, 2);
        click(screen, R.id.btn_message_delete);
        // Rows 0 and 2 hold ids[2] and ids[0], so the survivor must be ids[1]. Row 1 is not
        // deleted, which shows the checks set before marking read no longer count here.
        waitFor(() -> activity.messageAdapter.getCount() == 1
                && activity.messageAdapter.getMessage(0).getMessageId().equals(ids[1]));

        // The first back only leaves edit mode. The second one finishes the screen.
        activity.onBackPressed();
        assertEquals(View.GONE, activity.editLayout.getVisibility());
        assertEquals(View.VISIBLE, activity.editView.getVisibility());
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    /** Scrolling reuses the checked row's view for a later row; the check must stay with row 0. */
    @Test
    public void aRecycledCheckboxKeepsTheCheckOfItsOwnRow() {
        final String[] ids = messages(21);
        final MessageActivity activity = open(20);
        click(activity.getWindow().getDecorView(), R.id.toolbar_right_button2);
        checkRow(activity, 0);
        // Scrolling to the end reuses row 0's view for a lower row. If the check followed the
        // view, a different message would be deleted.
        scroll(activity, 1);
        click(activity.getWindow().getDecorView(), R.id.btn_message_delete);
        // Deleting ids[20] leaves 20 messages on the server, so the refreshed page one has 20 rows
        // beginning with ids[19]. The count alone would not show which message went.
        waitFor(() -> activity.messageAdapter.getCount() == 20
                && activity.messageAdapter.getMessage(0).getMessageId().equals(ids[19]));
    }

    @Test
    public void failuresShowTheirAlertAndStopTheRefresh() throws Exception {
        messages(1);
        final MessageActivity activity = open(1);
        // Each case pairs a body for the server that answering() starts with the alert text
        // expected. A failure code shows the server's msg, a success code without a response
        // object shows the parse-error string, and an empty body stands for no server at all.
        String[][] cases = {
                {"{\"code\":\"100404\",\"msg\":\"服务暂停\"}", "服务暂停"},
                {"{\"code\":\"000000\",\"msg\":\"操作成功\"}", activity.getString(R.string.network_warning_json_parse_error)},
                {"", "网络连接中断"}};
        for (String[] c : cases) {
            HttpServer http = answering(c[0]);
            if (c[0].isEmpty()) {
                http.stop(0); // the port is closed: no connection
            }
            drag(activity, 100, 700);
            // Each pull down against a failing server must raise its alert. The alert is confirmed
            // before the next case.
            assertEquals(c[1], alertText());
            confirmAlert();
            http.stop(0);
        }
        // Points the baopinche.server property back at the base server's URL so the last pull down
        // reaches it. The new message makes two rows, which shows the refresh still works after
        // the three failures.
        System.setProperty("baopinche.server", server.url());
        server.sendMessage(user, "标题", "内容", "客服");
        drag(activity, 100, 700);
        waitForRows(activity, 2);
    }
}
