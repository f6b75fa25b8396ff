/*
 * Passes a finished popup edit, as an Intent, back to its caller.
 */
package cn.raltedor.baopinche.personalverify;

import android.content.Intent;

interface ResultCallback {
    void onResult(Intent data);
}
