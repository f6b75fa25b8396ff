/*
 * Shows the splash layout and posts a StartRunnable on a Handler that runs it 2000 ms later;
 * enterApp is the exit step that opens MainActivity.
 */
package cn.raltedor.baopinche;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

/**
 * The launcher: shows the splash, then StartRunnable hands over to the home screen.
 */
public class StartActivity extends Activity {

    private Handler handler = new Handler();

    final void enterApp() {
        Intent intent = new Intent();
        intent.setClass(this, MainActivity.class);
        startActivity(intent);
        // finish() removes the splash from the back stack, so Back from MainActivity does not
        // return to it.
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start);

        handler.postDelayed(new StartRunnable(this), 2000);
    }
}
