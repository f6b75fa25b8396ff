package cn.raltedor.baopinche;

import org.junit.Test;
import org.robolectric.Robolectric;

/**
 * Starts the app as the host would: the backend stand-in, the launcher activity, the splash's
 * delay, one location fix from the device; then prints what the home screen shows.
 * Run with: mvn -q test -Dtest=StartExample
 */
public class StartExample extends AppTestBase {

    @Test
    public void start() {
        StartActivity splash = Robolectric.buildActivity(StartActivity.class).setup().get();
        advance(2000);
        final MainActivity home = next(splash, MainActivity.class);
        giveFix(39.9087, 116.3975);
        advance(1000);
        waitFor(new Condition() {
            public boolean holds() {
                return home.addressView.getText().length() > 0;
            }
        });
        System.out.println("Home screen (" + home.getClass().getSimpleName() + ") shows:");
        for (String line : shown(home.getWindow().getDecorView()).split("\n")) {
            System.out.println("  " + line);
        }
    }
}
