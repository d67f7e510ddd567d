package androidx.base;

import android.preference.PreferenceManager;

import com.github.tvbox.osc.base.App;

public class Prefs {
    /**
     * Stores a string in the app's default SharedPreferences.
     */
    public static void putString(String key, String value) {
        PreferenceManager.getDefaultSharedPreferences(App.getInstance()).edit().putString(key, value).apply();
    }
}
