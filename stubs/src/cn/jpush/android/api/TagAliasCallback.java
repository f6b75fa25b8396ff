// Stand-in for the JPush push service SDK: the callback told how setting an alias went (0 = done).
package cn.jpush.android.api;

import java.util.Set;

public interface TagAliasCallback {
    void gotResult(int responseCode, String alias, Set tags);
}
