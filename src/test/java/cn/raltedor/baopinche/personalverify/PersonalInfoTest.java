package cn.raltedor.baopinche.personalverify;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import cn.raltedor.baopinche.AppTestBase;
import cn.raltedor.baopinche.R;
import cn.raltedor.baopinche.application.Cookies;
import cn.raltedor.baopinche.auth.PersonalCenterActivity;
import cn.raltedor.baopinche.modul.CarOwnerModel;
import core.ui.WheelView;
import core.util.DateFormatter;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.net.URL;
import java.util.Arrays;
import java.util.Calendar;
import java.util.SimpleTimeZone;
import java.util.TimeZone;
import javax.imageio.ImageIO;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The profile screens, opened as the app opens them: personal centre, its user row, the hub. */
@Config(shadows = PersonalInfoTest.PictureView.class)
public class PersonalInfoTest extends AppTestBase {

    /** Robolectric's graphics can't decode a picture's address for an ImageView; this reads it. */
    @Implements(ImageView.class)
    public static class PictureView extends ShadowView {
        /**
         * The ImageView this shadow is attached to.
         */
        @RealObject ImageView view;

        @Implementation
        protected void setImageURI(Uri uri) throws IOException {
            view.setImageBitmap(BitmapFactory.decodeStream(view.getContext().getContentResolver().openInputStream(uri)));
        }
    }

    /** The device's media scanner, asked about the camera's file:// address: it answers the file. */
    public static class MediaScanner extends ContentProvider {
        public boolean onCreate() { return true; }
        public Bundle call(String method, String arg, Bundle extras) {
            Bundle scanned = new Bundle();
            scanned.putParcelable(Intent.EXTRA_STREAM, Uri.fromFile(new File(arg)));
            return scanned;
        }
        /**
         * The other provider operations return null or 0; only call is used.
         */
        public Cursor query(Uri u, String[] p, String s, String[] a, String o) { return null; }
        public String getType(Uri u) { return null; }
        public Uri insert(Uri u, ContentValues v) { return null; }
        public int delete(Uri u, String s, String[] a) { return 0; }
        public int update(Uri u, ContentValues v, String s, String[] a) { return 0; }
    }

    @Test
    public void hubShowsStatusAndOpensDetailAndVerify() {
        String id = loggedInUser();
        PersonalInfoActivity hub = hub();
        // A new user starts with verification unfinished.
        assertEquals(hub.getString(R.string.verify_status_unfinished), text(hub, R.id.main_verify_status_text));
        tap(hub, R.id.detail_layout);
        // The detail and verify screens both receive the hub's user, seen here by its owner id.
        assertEquals(id, next(hub, PersonalBaseInfoDetailActivity.class).owner.getOwnerId());
        tap(hub, R.id.verify_layout);
        VerifyLeagalIdActivity verify = next(hub, VerifyLeagalIdActivity.class);
        assertEquals(id, verify.carOwner.getOwnerId());
        assertEquals(hub.getString(R.string.not_auth), text(verify, R.id.verifyleagal_status));
        tap(hub, R.id.back_text);
        assertTrue(hub.isFinishing());
    }

    @Test
    public void hubWithoutUserShowsItsMessages() {
        PersonalInfoActivity hub = Robolectric.buildActivity(PersonalInfoActivity.class).setup().get();
        // With no logged-in user, the hub shows an error toast as it opens.
        assertEquals(hub.getString(R.string.user_info_error), ShadowToast.getTextOfLatestToast());
        tap(hub, R.id.verify_layout);
        // Opening verification without a loaded profile only shows an alert asking to retry; no
        // screen starts.
        assertEquals(hub.getString(R.string.retry_profile), alertText());
        assertNull(shadowOf(hub).getNextStartedActivity());
    }

    @Test
    public void profileEditsAreSavedAndShown() {
        loggedInUser();
        PersonalBaseInfoDetailActivity d = detail();
        tap(d, R.id.personal_info_sex);
        pick(d, "女");
        tap(d, R.id.personal_info_name);
        type(d, "小明");
        tap(d, R.id.personal_info_birthday);
        // For the birthday, the editor hides its title bar's text and confirm button, and the
        // wheels' own button confirms.
        assertFalse(in(d.infoEditPopup, R.id.popTitle_tvTitle).isShown()); // the wheels alone
        assertFalse(in(d.infoEditPopup, R.id.popTitle_btnFunc).isShown());
        spin(d.infoEditPopup.yearWheel, "1990");
        spin(d.infoEditPopup.monthWheel, "5");
        spin(d.infoEditPopup.dayWheel, "20");
        tap(in(d.infoEditPopup, R.id.birthWheel_btnConfirm));
        saved(d);
        tap(d, R.id.personal_promise_text);
        pick(d, d.getString(R.string.emotion_in_love));
        tap(d, R.id.personal_info_weixin);
        type(d, "ming_wx");

        assertEquals("小明", text(d, R.id.personal_info_name));
        assertEquals(d.getString(R.string.gender_female), text(d, R.id.personal_info_sex));
        assertEquals("1990-05-20", text(d, R.id.personal_info_birthday));
        // Choosing the emotion option is shown with the text for option 10, and the server stores
        // "10".
        assertEquals(d.getString(R.string.user_info_emotion_10), text(d, R.id.personal_promise_text));
        assertEquals("ming_wx", text(d, R.id.personal_info_weixin));
        CarOwnerModel user = serverUser();
        assertEquals("小明", user.getNickName());
        // The female choice is stored as sex 2.
        assertEquals(2, user.getSex());
        assertEquals("1990-05-20", DateFormatter.formatDate("yyyy-MM-dd", user.getBirthday()));
        assertEquals("10", user.getEmotion());
        assertEquals("ming_wx", user.getWeixin());
        tap(d, R.id.back_text);
        assertTrue(d.isFinishing());
    }

    @Test
    public void emptyNicknameAndWeixinWarnWithTheirOwnNames() {
        loggedInUser();
        PersonalBaseInfoDetailActivity d = detail();
        tap(d, R.id.personal_info_name);
        tap(in(d.infoEditPopup, R.id.popTitle_btnFunc));
        // Confirming an empty field warns with that field's own name, and the editor stays open.
        assertEquals(d.getString(R.string.nickname), ShadowToast.getTextOfLatestToast());
        // Closes the empty nickname editor so the weixin row can open it again.
        tap(in(d.infoEditPopup, R.id.popTitle_btnBack));
        tap(d, R.id.personal_info_weixin);
        tap(in(d.infoEditPopup, R.id.popTitle_btnFunc));
        assertEquals(d.getString(R.string.weixin), ShadowToast.getTextOfLatestToast());
        assertTrue(d.infoEditPopup.isShowing());
    }

    @Test
    public void birthdayWheelsCountTheDaysOfTheChosenYearAndMonth() {
        loggedInUser();
        PersonalBaseInfoDetailActivity d = detail();
        TimeZone zone = TimeZone.getDefault();
        try {
            // the device's clock shows a 29th, 30th or 31st: its time zone moves today there
            for (int k = 1; k <= 48 && Calendar.getInstance().get(Calendar.DAY_OF_MONTH) < 29; k++) {
                // Day offsets alternate −1, +1, −2, +2 and so on (k = 3 gives (4/2)·(−1) = −2
                // days, 86400000 ms each), up to ±24 days, until the calendar in the default zone
                // reads the 29th or later.
                TimeZone.setDefault(new SimpleTimeZone((k + 1) / 2 * (k % 2 == 0 ? 1 : -1) * 86400000, "end"));
            }
            tap(d, R.id.personal_info_birthday);
            InfoEditPopupWindow p = d.infoEditPopup;
            spin(p.yearWheel, "2001");
            spin(p.monthWheel, "2");
            // February 2001 has 28 days and February 2000, a leap year, has 29, so the day wheel
            // must change when only the year turns.
            assertEquals(28, p.dayWheel.getDisplayedValues().length);
            spin(p.yearWheel, "2000");
            assertEquals(29, p.dayWheel.getDisplayedValues().length);
        } finally {
            // Puts the zone back even if an assertion fails, so later tests run on the real clock.
            TimeZone.setDefault(zone);
        }
    }

    @Test
    public void avatarFromAlbumAndCameraIsShownAndUploaded() throws IOException {
        loggedInUser();
        PersonalBaseInfoDetailActivity d = detail();
        tap(d, R.id.personal_avatar_image);
        // Cancel closes the photo menu without starting anything.
        tap(in(d.photoPopup, R.id.popPhotoOption_btnCancel));
        assertFalse(d.photoPopup.isShowing());

        tap(d, R.id.personal_avatar_image);
        tap(in(d.photoPopup, R.id.popPhotoOption_btnOpenAlbum));
        // The album option asks with request code 7004 and ACTION_GET_CONTENT.
        Intent album = started(d, 7004);
        assertEquals(Intent.ACTION_GET_CONTENT, album.getAction());
        shadowOf(d).receiveResult(album, Activity.RESULT_OK, new Intent().setData(gallery(d, 7)));
        assertEquals(7, shownWidth(d.avatarView));
        assertEquals(d.getString(R.string.auth_save_success_message), alertText());
        confirmAlert();
        // The saved avatar is read back from the server's address, and it must be the 7-pixel-wide
        // picture.
        assertEquals(7, width(serverUser().getFaviconUrl()));

        // The camera path needs mounted external storage and the scanner provider under the media
        // authority.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        Robolectric.setupContentProvider(MediaScanner.class, MediaStore.AUTHORITY);
        tap(d, R.id.personal_avatar_image);
        tap(in(d.photoPopup, R.id.popPhotoOption_btnOpenCamera));
        Intent camera = started(d, 7005);
        // The camera's output is 9 pixels wide, and the crop that follows (7006) writes a
        // 4-pixel-wide picture.
        picture(output(camera), 9);
        shadowOf(d).receiveResult(camera, Activity.RESULT_OK, null);
        Intent crop = started(d, 7006);
        picture(output(crop), 4);
        shadowOf(d).receiveResult(crop, Activity.RESULT_OK, null);
        // Both the shown and the uploaded avatar are 4 wide, so the cropped picture is used, not
        // the camera's.
        assertEquals(4, shownWidth(d.avatarView));
        assertEquals(d.getString(R.string.auth_save_success_message), alertText());
        assertEquals(4, width(serverUser().getFaviconUrl()));
    }

    @Test
    public void identityIsSubmittedWithTheUploadedPhoto() throws IOException {
        loggedInUser();
        final VerifyLeagalIdActivity v = verify();
        tap(v, R.id.leagal_verify_photo);
        tap(in(v.photoPopup, R.id.popPhotoOption_btnOpenAlbum));
        Intent album = started(v, 7004);
        shadowOf(v).receiveResult(album, Activity.RESULT_OK, new Intent().setData(gallery(v, 6)));
        assertEquals(6, shownWidth(v.photoView));
        // The upload finishes in the background; the screen's id photo address is filled only once
        // the server has answered.
        waitFor(() -> v.idCardUrl.length() > 0);
        assertEquals(6, width(v.idCardUrl));
        confirmAlert();
        v.nameEdit.setText("张三");
        v.idCardEdit.setText("110101199003074518");
        tap(v, R.id.submit_leagal_verify_info_button);
        assertEquals(v.getString(R.string.commit_success), alertText());
        confirmAlert();
        assertTrue(v.isFinishing());
        // the server now has it verifying (2), and the hub says so
        assertEquals(v.getString(R.string.verify_status_processing), text(hub(), R.id.main_verify_status_text));
    }

    @Test
    public void identitySubmitChecksNameIdLengthAndPhoto() {
        loggedInUser();
        VerifyLeagalIdActivity v = verify();
        tap(v, R.id.submit_leagal_verify_info_button);
        assertEquals(v.getString(R.string.nickname), ShadowToast.getTextOfLatestToast());
        v.nameEdit.setText("张三");
        // A 16-digit number fails the length check before the photo is checked.
        v.idCardEdit.setText("1101011990030745");
        tap(v, R.id.submit_leagal_verify_info_button);
        assertEquals(v.getString(R.string.illegal_id), ShadowToast.getTextOfLatestToast());
        v.idCardEdit.setText("110101199003074518");
        tap(v, R.id.submit_leagal_verify_info_button);
        // Name and number pass, so the missing photo is the last check.
        assertEquals(v.getString(R.string.id_photo_not_found), ShadowToast.getTextOfLatestToast());
        tap(v, R.id.right_button);
        assertTrue(v.isFinishing());
    }

    @Test
    public void mobileIsBoundWithTheSmsCode() {
        loggedInUser();
        PersonalBaseInfoDetailActivity d = detail();
        tap(d, R.id.personal_info_mobile);
        IntentForResult bind = shadowOf(d).peekNextStartedActivityForResult();
        // The mobile row starts the binding screen with request code 7007, and its result is fed
        // back below.
        assertEquals(7007, bind.requestCode);
        final MobileVerifyActivity m = next(d, MobileVerifyActivity.class);
        String mobile = newMobile();
        m.mobileInput.setText(mobile);
        tap(m, R.id.send_code_button);
        assertEquals(m.getString(R.string.sendedcode), alertText());
        // Three seconds take the button's countdown label to 57s, and the button stays disabled
        // meanwhile.
        advance(3000); // with the answer in, the countdown runs on
        assertEquals("57s", m.sendCodeButton.getText().toString());
        assertFalse(m.sendCodeButton.isClickable());
        // The code the test server last sent to this mobile.
        m.verifyCodeInput.setText(server.lastCode(mobile));
        tap(m, R.id.commit_button);
        waitFor(() -> m.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(m).getResultCode());
        assertEquals(mobile, Cookies.getUserTel());
        // The detail screen reads the new mobile from the binding screen's result intent.
        shadowOf(d).receiveResult(bind.intent, Activity.RESULT_OK, shadowOf(m).getResultIntent());
        assertEquals(mobile, text(d, R.id.personal_info_mobile));
        assertEquals(mobile, serverUser().getMobile());
    }

    @Test
    public void mobileWarnsOnEmptyInputAndWrongCode() {
        loggedInUser();
        MobileVerifyActivity m = Robolectric.buildActivity(MobileVerifyActivity.class).setup().get();
        tap(m, R.id.send_code_button);
        assertEquals(m.getString(R.string.mobile_input_cann_be_empty), ShadowToast.getTextOfLatestToast());
        String mobile = newMobile();
        m.mobileInput.setText(mobile);
        tap(m, R.id.commit_button);
        assertEquals(m.getString(R.string.verify_code_empty_message), alertText());
        confirmAlert();
        tap(m, R.id.send_code_button);
        assertEquals(m.getString(R.string.sendedcode), alertText());
        confirmAlert();
        // A trailing digit makes the code wrong; the screen shows an alert and stays open.
        m.verifyCodeInput.setText(server.lastCode(mobile) + "0");
        tap(m, R.id.commit_button);
        assertEquals("验证码错误", alertText());
        assertFalse(m.isFinishing());
        tap(m, R.id.back_text);
        assertTrue(m.isFinishing());
    }

    @Test
    public void sendingAgainKeepsOneCountdown() {
        loggedInUser();
        MobileVerifyActivity m = Robolectric.buildActivity(MobileVerifyActivity.class).setup().get();
        // With the choreographer paused, dialog animations advance only as the test clock moves.
        ShadowChoreographer.setPaused(true); // dialogs animate as the clock moves, as on a device
        m.mobileInput.setText(newMobile());
        tap(m, R.id.send_code_button);
        confirmAlert();
        tap(m, R.id.send_code_button); // again within the first second
        confirmAlert();
        advance(3000);
        // Three seconds after the first send the label still reads 57s, so the second send left a
        // single countdown running.
        assertEquals("57s", m.sendCodeButton.getText().toString());
    }

    // ---- the app's ways in, and a user's hands ----

    /** A personal centre that has loaded the user from the server, with its user row tapped. */
    private static PersonalCenterActivity tapUserRow() {
        PersonalCenterActivity center = Robolectric.buildActivity(PersonalCenterActivity.class).setup().get();
        final TextView tel = center.findViewById(R.id.tv_personal_tel);
        // The phone field being filled marks the user as loaded from the server, which the user
        // row needs before it can open the hub.
        waitFor(() -> tel.length() > 0);
        tap(center, R.id.activity_personal_center_user);
        return center;
    }

    private static PersonalInfoActivity hub() {
        return next(tapUserRow(), PersonalInfoActivity.class);
    }

    /** The user as the server has it now (what the personal centre hands the hub). */
    private static CarOwnerModel serverUser() {
        // A fresh centre loads the user again, so this sees the server's current values, not the
        // cached ones.
        return (CarOwnerModel) shadowOf(tapUserRow()).getNextStartedActivity().getSerializableExtra("user");
    }

    private static PersonalBaseInfoDetailActivity detail() {
        PersonalInfoActivity hub = hub();
        tap(hub, R.id.detail_layout);
        return next(hub, PersonalBaseInfoDetailActivity.class);
    }

    private static VerifyLeagalIdActivity verify() {
        PersonalInfoActivity hub = hub();
        tap(hub, R.id.verify_layout);
        return next(hub, VerifyLeagalIdActivity.class);
    }

    private static void tap(View view) {
        // Only views on screen are tapped, as a finger could; idling the main looper then runs the
        // work the click posted.
        assertTrue("not on screen", view.isShown());
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void tap(Activity activity, int id) {
        tap(activity.findViewById(id));
    }

    private static View in(PopupWindow popup, int id) {
        return popup.getContentView().findViewById(id);
    }

    /** Types into the editor's text field and confirms in its title bar. */
    private static void type(PersonalBaseInfoDetailActivity d, String text) {
        // Sets the editor's text directly, then confirms through the title bar's button.
        d.infoEditPopup.inputEdit.setText(text);
        tap(in(d.infoEditPopup, R.id.popTitle_btnFunc));
        saved(d);
    }

    /** Taps the editor's list row that shows the text. */
    private static void pick(PersonalBaseInfoDetailActivity d, String text) {
        ListView list = (ListView) in(d.infoEditPopup, R.id.infoEdit_lvOption);
        assertTrue(list.isShown());
        int i = 0;
        View row = list.getAdapter().getView(i, null, list);
        // Walks the adapter's rows until one shows the text; the item click uses that index as
        // both position and id.
        while (!((TextView) row.findViewById(R.id.genderItem_tvGender)).getText().toString().equals(text)) {
            row = list.getAdapter().getView(++i, null, list);
        }
        list.performItemClick(row, i, i);
        saved(d);
    }

    /** The editor closes once the server has taken the value. */
    private static void saved(final PersonalBaseInfoDetailActivity d) {
        // The editor closing marks the server as having accepted the value.
        waitFor(() -> !d.infoEditPopup.isShowing());
    }

    /** Turns a wheel to the item showing the text, as a finger would. */
    private static void spin(WheelView wheel, String text) {
        assertTrue(wheel.isShown());
        int old = wheel.getValue();
        // The wheel is turned to the index of the shown text.
        int index = Arrays.asList(wheel.getDisplayedValues()).indexOf(text);
        wheel.setValue(index);
        // setValue alone does not notify the listener, so the listener is called by hand with the
        // old and new index, as a scroll would report them.
        shadowOf(wheel).getOnValueChangeListener().onValueChange(wheel, old, index);
    }

    /** The intent the activity started last, for the given request code. */
    private static Intent started(Activity activity, int requestCode) {
        IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        // Takes the next started-for-result intent and fails if its request code differs.
        assertEquals(requestCode, started.requestCode);
        return started.intent;
    }

    private static File output(Intent intent) {
        // The file that the camera or crop intent asked to be written through EXTRA_OUTPUT.
        return new File(((Uri) intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath());
    }

    /** A picture width pixels wide, written where a gallery or camera app would put it. */
    private static File picture(File file, int width) throws IOException {
        file.getParentFile().mkdirs();
        // Creates the parent folders, then writes a PNG that is width pixels wide and 3 high, so
        // only the width identifies the picture.
        ImageIO.write(new BufferedImage(width, 3, BufferedImage.TYPE_INT_RGB), "png", file);
        return file;
    }

    /** A picture width pixels wide that the gallery app hands out, as it does, by a content:// address. */
    private static Uri gallery(Activity a, int width) throws IOException {
        final File file = picture(new File(a.getCacheDir(), "gallery" + width + ".png"), width);
        // The address ends in the width, so pictures of different widths get different addresses.
        Uri uri = Uri.parse("content://media/external/images/media/" + width);
        // Each open of the address gets a new stream over the file, so the picture can be read
        // more than once.
        shadowOf(a.getContentResolver()).registerInputStreamSupplier(uri, () -> {
            try {
                return new FileInputStream(file);
            } catch (IOException e) {
                throw new RuntimeException(e);
            }
        });
        return uri;
    }

    private static int shownWidth(ImageView view) {
        // The width of the bitmap the view now draws.
        return ((BitmapDrawable) view.getDrawable()).getBitmap().getWidth();
    }

    /** The width of the picture the server serves at the address. */
    private static int width(String url) throws IOException {
        // Downloads the picture at the address and returns its width.
        return ImageIO.read(new URL(url)).getWidth();
    }
}
