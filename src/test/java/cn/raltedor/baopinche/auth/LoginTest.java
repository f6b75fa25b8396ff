/*
 * Covers the login and registration screens end to end against the test server. Login is opened
 * through the personal centre, as the app does. The tests check the field warnings given before
 * any request, what is stored after a successful login, server and network errors, and the SMS
 * code step of registration. Each test makes a fresh mobile number with newMobile, so accounts
 * added to the shared server do not collide. Steps that depend on a server answer wait on the
 * alert text instead of asserting it at once.
 */
package cn.raltedor.baopinche.auth;

import android.app.Activity;
import android.widget.EditText;

import cn.raltedor.baopinche.AppTestBase;
import cn.raltedor.baopinche.R;
import cn.raltedor.baopinche.application.Cookies;
import cn.raltedor.baopinche.more.AggrementActivity;

import core.util.CryptoUtil;

import java.net.ServerSocket;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Login and register, opened as the app opens them: the personal centre without a user. */
public class LoginTest extends AppTestBase {

    /**
     * Reaching login through the personal centre gives it whatever intent that screen sends.
     */
    static LoginActivity openLogin() {
        return next(PersonalCenterTest.openCentre(), LoginActivity.class);
    }

    /**
     * setText fills the field directly, without key events or focus changes.
     */
    static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    static void logIn(LoginActivity login, String mobile, String password) {
        type(login, R.id.mobile, mobile);
        type(login, R.id.password, password);
        login.findViewById(R.id.btn_login).performClick();
    }

    @Test
    public void loginWarnsOnEmptyFieldsThenStoresTheUserAndCloses() {
        String mobile = newMobile();
        String id = server.addUser(mobile, "pass123");
        LoginActivity login = openLogin();

        // The empty mobile is caught first. Each warning is confirmed so that the next alert()
        // finds the new dialog and not the one still showing.
        logIn(login, "", "pass123");
        assertEquals("手机号码不能为空", alertText());
        confirmAlert();
        logIn(login, mobile, "");
        assertEquals("密码不能为空", alertText());
        confirmAlert();

        logIn(login, mobile, "pass123");
        // The success alert follows the server's answer, which arrives on loopj's thread, so the
        // test waits for its text.
        waitFor(() -> "登录成功".equals(alertText()));
        // only the two warnings and the success: the empty fields sent nothing
        assertEquals(3, ShadowDialog.getShownDialogs().size());
        assertEquals(id, Cookies.getUid());
        assertEquals(mobile, Cookies.getUserTel());
        assertEquals("pass123", Cookies.getPwd());
        // the password is stored under this install's own key, not one the app carries
        String stored = RuntimeEnvironment.getApplication().getSharedPreferences(Cookies.infoName, 0).getString("value_p", "");
        // decrypt gives "" both on failure and on empty input, so this holds even if nothing were
        // stored; getPwd above shows that something was.
        assertEquals("", CryptoUtil.decrypt("baopinche", stored));
        // Login sets the push alias to the new id straight away, without waiting for a pause.
        assertEquals(id, RuntimeEnvironment.getApplication()
                .getSharedPreferences("JPushInterface", 0).getString("alias", null));
        // The screen stays open until the success alert is confirmed, and only then finishes.
        assertFalse(login.isFinishing());
        confirmAlert();
        assertTrue(login.isFinishing());
    }

    @Test
    public void wrongPasswordShowsTheServersMsgAndKeepsTheScreen() {
        String mobile = newMobile();
        server.addUser(mobile, "pass123");
        LoginActivity login = openLogin();

        logIn(login, mobile, "nope");
        // The server's message is shown as it comes. No uid is stored afterwards, so getUid()
        // stays "".
        assertEquals("手机号或密码错误", alertText());
        confirmAlert();
        assertFalse(login.isFinishing());
        assertEquals("", Cookies.getUid());
    }

    @Test
    public void unreachableServerWarnsAndKeepsTheScreen() throws Exception {
        LoginActivity login = openLogin();
        // Binding port 0 and then closing it gives a local port with nothing listening, so the
        // request is refused instead of timing out.
        ServerSocket closed = new ServerSocket(0);
        closed.close();
        // Set after the login screen opened; the address is built when the button is pressed, so
        // this port is the one used.
        System.setProperty("baopinche.server", "http://127.0.0.1:" + closed.getLocalPort());

        logIn(login, newMobile(), "pass123");
        assertEquals("网络连接中断", alertText());
        confirmAlert();
        assertFalse(login.isFinishing());
    }

    @Test
    public void agreementOpensAndForgotPasswordHasNoScreen() {
        LoginActivity login = openLogin();
        login.findViewById(R.id.forgot_password).performClick();
        // Forgot password starts no activity.
        assertNull(shadowOf(login).getNextStartedActivity());

        login.findViewById(R.id.service_agreement).performClick();
        AggrementActivity agreement = next(login, AggrementActivity.class);
        agreement.findViewById(R.id.back_text).performClick();
        assertTrue(agreement.isFinishing());
    }

    @Test
    public void registerWithTheSmsCodeThenLogIn() {
        String mobile = newMobile();
        LoginActivity login = openLogin();
        login.findViewById(R.id.toolbar_right_button).performClick();
        RegisterActivity register = next(login, RegisterActivity.class);

        type(register, R.id.et_user_tel, mobile);
        register.findViewById(R.id.activity_register_get_verify_code).performClick();
        assertEquals("验证码已发送", alertText());
        confirmAlert();
        assertFalse(register.isFinishing());

        type(register, R.id.et_pwd, "pass123");
        type(register, R.id.et_makesure_pwd, "pass123");
        // Uses the server's record of the last code it made for this mobile, as an SMS would
        // deliver it.
        type(register, R.id.et_verify_code, server.lastCode(mobile));
        register.findViewById(R.id.activity_register_finish_reg).performClick();
        assertEquals("注册成功", alertText());
        confirmAlert();
        // Only the register screen finishes; the login screen beneath stays and can log in with
        // the new account at once.
        assertTrue(register.isFinishing());

        logIn(login, mobile, "pass123");
        waitFor(() -> "登录成功".equals(alertText()));
    }

    @Test
    public void registerChecksPasswordsAndTheCode() {
        String mobile = newMobile();
        // Built directly rather than through login, since only its own checks are under test.
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        type(register, R.id.et_user_tel, mobile);
        register.findViewById(R.id.activity_register_get_verify_code).performClick();
        // Waits for the code-sent alert without confirming it; later dialogs still count as the
        // latest one.
        alert();
        type(register, R.id.et_pwd, "pass123");
        type(register, R.id.et_makesure_pwd, "pass124");
        type(register, R.id.et_verify_code, server.lastCode(mobile));
        register.findViewById(R.id.activity_register_finish_reg).performClick();
        // The mismatch ("pass123" against "pass124") is reported even though the code is correct.
        assertEquals("两次输入的密码不一致", alertText());

        type(register, R.id.et_makesure_pwd, "pass123");
        // The "x" prefix makes the code wrong while the passwords now match, so only the server's
        // check can reject it. waitFor is needed because the mismatch alert is still the one
        // showing until the new one appears.
        type(register, R.id.et_verify_code, "x" + server.lastCode(mobile));
        register.findViewById(R.id.activity_register_finish_reg).performClick();
        waitFor(() -> "验证码错误".equals(alertText()));
        confirmAlert();
        assertFalse(register.isFinishing());

        // The back image closes the register screen.
        register.findViewById(R.id.imageView1_orderdetail).performClick();
        assertTrue(register.isFinishing());
    }
}
