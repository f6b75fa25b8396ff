package cn.raltedor.baopinche;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import backend.BackendServer;
import com.sun.net.httpserver.HttpServer;
import cn.pedant.SweetAlert.SweetAlertDialog;
import cn.raltedor.baopinche.application.Cookies;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Runs the app under Robolectric against the backend stand-in, started once and pointed at by the
 * app's "baopinche.server" setting.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    protected static BackendServer server;
    private static int nextMobile = 0;

    @Before
    public void pointAtServer() throws IOException {
        if (server == null) {
            server = BackendServer.start(0);
        }
        System.setProperty("baopinche.server", server.url());
    }

    /** Points the app at a server on a fresh port answering every call with body. */
    public static HttpServer answering(final String body) throws IOException {
        HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        http.createContext("/", exchange -> {
            byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, bytes.length);
            OutputStream out = exchange.getResponseBody();
            out.write(bytes);
            out.close();
        });
        http.start();
        System.setProperty("baopinche.server", "http://127.0.0.1:" + http.getAddress().getPort());
        return http;
    }

    public interface Condition {
        boolean holds();
    }

    /** Runs the main looper until the condition holds (loopj answers on its own thread). */
    public static void waitFor(Condition condition) {
        long end = System.currentTimeMillis() + 5000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.holds()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("timed out");
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /** Lets the app's delayed work (splash, polling, animations) run. */
    public static void advance(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(millis, TimeUnit.MILLISECONDS);
    }

    public static String newMobile() {
        return "1380000" + String.format("%04d", ++nextMobile);
    }

    /** A user that exists on the server and is stored as logged in; returns the id. */
    public static String loggedInUser() {
        String mobile = newMobile();
        String id = server.addUser(mobile, "secret1");
        Cookies.saveUerInfo(id, "", mobile);
        return id;
    }

    public static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The texts the view and its visible children show, one a line. */
    public static String shown(View view) {
        String all = "";
        if (view.getVisibility() != View.VISIBLE) {
            return all;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            all += ((TextView) view).getText() + "\n";
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                all += shown(((ViewGroup) view).getChildAt(i));
            }
        }
        return all;
    }

    public static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
    }

    /** The dialog shown last, once it is showing. */
    public static SweetAlertDialog alert() {
        waitFor(new Condition() {
            public boolean holds() {
                return ShadowDialog.getLatestDialog() instanceof SweetAlertDialog
                        && ShadowDialog.getLatestDialog().isShowing();
            }
        });
        return (SweetAlertDialog) ShadowDialog.getLatestDialog();
    }

    public static String alertText() {
        return ((TextView) alert().findViewById(cn.pedant.SweetAlert.R.id.content_text)).getText().toString();
    }

    /** Confirms the dialog shown last and lets it animate out. */
    public static void confirmAlert() {
        SweetAlertDialog dialog = alert();
        dialog.findViewById(cn.pedant.SweetAlert.R.id.confirm_button).performClick();
        for (int i = 0; i < 50 && dialog.isShowing(); i++) {
            advance(10);
        }
    }

    /**
     * A moment later (the refresh layout has hidden the footer of the last load), a finger drags
     * over the view from fromY to toY, moving every 10 ms.
     */
    public static void drag(View view, float fromY, float toY) {
        advance(500);
        long t = SystemClock.uptimeMillis();
        for (int i = 0; i <= 10; i++) {
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == 10 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            MotionEvent event = MotionEvent.obtain(t, t + 10 * i, action, 10, fromY + (toY - fromY) * i / 10, 0);
            view.dispatchTouchEvent(event);
            event.recycle();
        }
    }

    /** Starts the activity that from started last, as the system would. */
    public static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing started", intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The device reports a location fix from its network provider. */
    public static void giveFix(double latitude, double longitude) {
        LocationManager manager = (LocationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.LOCATION_SERVICE);
        Location location = new Location(LocationManager.NETWORK_PROVIDER);
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        location.setTime(System.currentTimeMillis());
        shadowOf(manager).simulateLocation(location);
        shadowOf(Looper.getMainLooper()).idle();
    }
}
