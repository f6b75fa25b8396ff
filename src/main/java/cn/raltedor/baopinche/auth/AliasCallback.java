package cn.raltedor.baopinche.auth;

import cn.jpush.android.api.TagAliasCallback;

import java.util.Set;

/**
 * Receives the result of the push alias set after login, which is ignored.
 */
class AliasCallback implements TagAliasCallback {
    final LoginActivity activity;

    AliasCallback(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void gotResult(int responseCode, String alias, Set tags) {
    }
}
