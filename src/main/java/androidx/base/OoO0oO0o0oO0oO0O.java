package androidx.base;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import java.security.SecureRandom;

/**
 * The key chain: one random key for the app, made on first use and kept in its SharedPreferences.
 */
public class OoO0oO0o0oO0oO0O {
    private static final String KEY = "cipher_key";
    private final SharedPreferences prefs;
    private final oOoO0OoOo0OoOoOo config;
    private final SecureRandom random = new SecureRandom();
    private byte[] key;

    public OoO0oO0o0oO0oO0O(Context context, oOoO0OoOo0OoOoOo config) {
        this.prefs = context.getSharedPreferences("crypto", Context.MODE_PRIVATE);
        this.config = config;
    }

    /**
     * A fresh random IV.
     */
    public byte[] oOoOoOoOoOoOoO0o() {
        return randomBytes(config.ivLength);
    }

    public synchronized byte[] oOo0oOo0Oo0oO0Oo() throws oOoOoO0oOoOo0O0O {
        if (key == null) {
            String saved = prefs.getString(KEY, null);
            if (saved != null) {
                key = Base64.decode(saved, Base64.NO_WRAP);
            } else {
                byte[] made = randomBytes(config.keyLength);
                if (!prefs.edit().putString(KEY, Base64.encodeToString(made, Base64.NO_WRAP)).commit()) {
                    throw new oOoOoO0oOoOo0O0O("The key could not be saved");
                }
                key = made;
            }
        }
        return key;
    }

    private byte[] randomBytes(int length) {
        byte[] bytes = new byte[length];
        random.nextBytes(bytes);
        return bytes;
    }
}
