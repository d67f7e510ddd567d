package androidx.base;

import android.preference.PreferenceManager;

import com.github.tvbox.osc.base.App;

public class oOoOoOoOoO0oOoOo {
    /**
     * Stores a string in the app's default SharedPreferences.
     */
    public static void oOoOoOoOoOoOoO0o(String key, String value) {
        PreferenceManager.getDefaultSharedPreferences(App.getInstance()).edit().putString(key, value).apply();
    }
}
