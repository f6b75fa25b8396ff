// Stand-in for the JPush push service SDK: setAlias keeps the alias in the SharedPreferences
// "JPushInterface" (key "alias") and answers its callback with 0 on the main looper; the lifecycle
// calls do nothing.
package cn.jpush.android.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class JPushInterface {

    private JPushInterface() {
    }

    public static void setAlias(Context context, final String alias, final TagAliasCallback callback) {
        context.getSharedPreferences("JPushInterface", Context.MODE_PRIVATE).edit()
                .putString("alias", alias).apply();
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.gotResult(0, alias, null);
            }
        });
    }

    public static void onResume(Context context) {
    }

    public static void onPause(Context context) {
    }
}
