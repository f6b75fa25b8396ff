/*
 * Receives the result of MainActivity's JPush alias registration and discards it, so failed alias
 * calls are not reported.
 */
package cn.raltedor.baopinche;

import cn.jpush.android.api.TagAliasCallback;

import java.util.Set;

class TagAliasListener implements TagAliasCallback {

	final MainActivity activity;

	TagAliasListener(MainActivity activity) {
		this.activity = activity;
	}
	@Override
	public void gotResult(int responseCode, String alias, Set tags) {
	}
}
