/*
 * Receives JPush's tag and alias result and ignores it, discarding the response code, alias and
 * tags.
 */
package cn.raltedor.baopinche.auth;

import cn.jpush.android.api.TagAliasCallback;

import java.util.Set;

class TagAliasResultCallback implements TagAliasCallback {
    final PersonalCenterActivity activity;

    TagAliasResultCallback(PersonalCenterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void gotResult(int responseCode, String alias, Set tags) {
    }
}
