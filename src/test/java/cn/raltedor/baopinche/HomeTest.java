package cn.raltedor.baopinche;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class HomeTest extends AppTestBase {

    @Test
    public void splashHandsOverToHome() {
        StartActivity splash = Robolectric.buildActivity(StartActivity.class).setup().get();
        advance(1000);
        assertFalse(splash.isFinishing());
        advance(1000);
        next(splash, MainActivity.class);
        assertTrue(splash.isFinishing());
    }
}
