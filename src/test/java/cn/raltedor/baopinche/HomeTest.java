/*
 * Drives the splash and home screens under Robolectric. A simulated location fix moves the map,
 * and after the camera animation a reverse geocode fills the address line. The ride buttons then
 * pass that centre and address to the booking screen. Most steps run as delayed main-looper work,
 * so the tests advance the clock with the base class's helpers instead of sleeping. Geocode
 * failures are checked by calling the listener directly with result codes.
 */
package cn.raltedor.baopinche;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.Menu;
import android.view.View;
import android.widget.PopupMenu;

import cn.raltedor.baopinche.auth.PersonalCenterActivity;
import cn.raltedor.baopinche.mainfunction.AppointmentActivity;

import com.amap.api.maps2d.model.LatLng;
import com.amap.api.services.core.Places;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.ant.liao.GifView;


import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class HomeTest extends AppTestBase {

    /**
     * Two distinct entries of Places.ALL, so the address text shows which fix was geocoded last.
     */
    private static final Places.Place WANGFUJING = Places.ALL.get(1);
    private static final Places.Place GUOMAO = Places.ALL.get(5);

    /** A fix a little off the place; the camera animation (1000 ms) and the geocode then run. */
    private static void fixNear(Places.Place place) {
        // The fix lands 0.001 degrees of latitude north of the place, about 110 m. The tests then
        // expect district + name + "附近" for that place.
        giveFix(place.latitude + 0.001, place.longitude);
        advance(1000);
    }

    @Test
    public void splashHandsOverToHome() {
        StartActivity splash = Robolectric.buildActivity(StartActivity.class).setup().get();
        // At 1000 ms the splash is still open. After a further 1000 ms it has started MainActivity
        // and finished, so its delay lies in (1000, 2000] ms.
        advance(1000);
        assertFalse(splash.isFinishing());
        advance(1000);
        next(splash, MainActivity.class);
        assertTrue(splash.isFinishing());
    }

    @Test
    public void fixMovesMapAndShowsAddressNearIt() {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        fixNear(WANGFUJING);
        String address = WANGFUJING.district + WANGFUJING.name + "附近";
        assertEquals(address, text(home, R.id.main_address_view));
        assertEquals(address, home.getCurrentAddress());
        // The stored centre is the fix itself (WANGFUJING.latitude + 0.001), not the place's own
        // coordinates.
        assertEquals(WANGFUJING.latitude + 0.001, home.getCurrentLatLng().latitude, 1e-9);
    }

    @Test
    public void locationButtonAsksFreshFix() {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        fixNear(WANGFUJING);
        // Once the first address is shown, pressing this button lets the GUOMAO fix that follows
        // replace it.
        home.findViewById(R.id.request_location).performClick();
        fixNear(GUOMAO);
        assertEquals(GUOMAO.district + GUOMAO.name + "附近", text(home, R.id.main_address_view));
    }

    @Test
    public void titleButtonOpensPersonalCentre() {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        home.findViewById(R.id.title_back_button).performClick();
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(PersonalCenterActivity.class.getName(), intent.getComponent().getClassName());
    }

    @Test
    public void rideButtonsOpenBookingWithMapCentre() {
        // Stores a logged-in user before the home screen opens, so the booking screens start with
        // one.
        loggedInUser();
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        fixNear(WANGFUJING);
        int[] buttons = {R.id.single_go, R.id.common_go};
        // type runs 1 then 0, so buttons[1 - type] pairs single_go with locationType 1 and
        // common_go with 0. Only type 1 shows the time container on the booking screen.
        for (int type = 1; type >= 0; type--) {
            home.findViewById(buttons[1 - type]).performClick();
            // peek, not get, leaves the intent queued, so next() below can still take it and start
            // the activity.
            Intent intent = shadowOf(home).peekNextStartedActivity();
            LatLng point = intent.getParcelableExtra("locationParcelable");
            assertEquals(home.getCurrentLatLng().latitude, point.latitude, 1e-9);
            assertEquals(home.getCurrentLatLng().longitude, point.longitude, 1e-9);
            assertEquals(home.getCurrentAddress(), intent.getStringExtra("addressString"));
            assertEquals(type, intent.getIntExtra("locationType", -1));
            AppointmentActivity booking = next(home, AppointmentActivity.class);
            assertEquals(home.getCurrentAddress(), text(booking, R.id.startAddress_text));
            assertEquals(type == 1, booking.findViewById(R.id.time_container).getVisibility() == View.VISIBLE);
        }
    }

    @Test
    public void rideButtonBeforeFirstAddressOpensBookingWithoutStart() {
        loggedInUser();
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        // No fix has arrived, so there is no address yet; the booking screen then shows an empty
        // start address.
        home.findViewById(R.id.single_go).performClick();
        AppointmentActivity booking = next(home, AppointmentActivity.class);
        assertEquals("", text(booking, R.id.startAddress_text));
    }

    @Test
    public void pauseSetsPushAliasToStoredUser() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        // A pause with no stored user leaves the alias unset. After loggedInUser, a resume and
        // pause writes that user's id, so the alias follows whichever user is stored at pause
        // time.
        controller.pause();
        SharedPreferences push = controller.get()
                .getSharedPreferences("JPushInterface", Context.MODE_PRIVATE);
        assertNull(push.getString("alias", null));
        String id = loggedInUser();
        controller.resume().pause();
        assertEquals(id, push.getString("alias", null));
    }

    @Test
    public void callProgressShowsAnimationMenuAndCloses() {
        BlankActivity blank = Robolectric.buildActivity(BlankActivity.class).setup().get();
        GifView gif = (GifView) blank.findViewById(R.id.call_progress_gif);
        // The gif view must have been loaded from the call_progress drawable resource.
        assertEquals(R.drawable.call_progress, shadowOf(gif.getDrawable()).getCreatedFromResId());
        // The PopupMenu serves only to obtain an empty Menu the activity can fill.
        Menu menu = new PopupMenu(blank, gif).getMenu();
        assertTrue(blank.onCreateOptionsMenu(menu));
        assertTrue(blank.onOptionsItemSelected(menu.findItem(R.id.action_settings)));
        blank.findViewById(R.id.title_back_button).performClick();
        assertTrue(blank.isFinishing());
    }

    @Test
    public void geocodeErrorsShowToasts() {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        GeocodeSearchListener listener = new GeocodeSearchListener(home);
        // Code 0 with an empty result gives the no-result toast, and codes 27 and 32 give the
        // network and key messages. Any other code shows the generic error text followed by the
        // code, so 99 gives error + "99".
        listener.onRegeocodeSearched(new RegeocodeResult(null), 0);
        assertEquals(home.getString(R.string.no_result), ShadowToast.getTextOfLatestToast());
        listener.onRegeocodeSearched(null, 27);
        assertEquals(home.getString(R.string.network_error), ShadowToast.getTextOfLatestToast());
        listener.onRegeocodeSearched(null, 32);
        assertEquals(home.getString(R.string.key_error), ShadowToast.getTextOfLatestToast());
        listener.onRegeocodeSearched(null, 99);
        assertEquals(home.getString(R.string.error) + 99, ShadowToast.getTextOfLatestToast());
        // None of the failures sets an address.
        assertNull(home.getCurrentAddress());
    }
}
