/*
 * Supplies the GCM key and IVs with lengths from CryptoConfig. getCipherKey loads the Base64 key
 * from the "crypto" preferences, or else generates and saves one, then keeps it in memory for
 * later calls; IVs are never stored.
 */
package androidx.base;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import java.security.SecureRandom;

/**
 * The key chain: one random key for the app, made on first use and kept in its SharedPreferences.
 */
public class KeyChain {
    private static final String KEY = "cipher_key";
    private final SharedPreferences prefs;
    private final CryptoConfig config;
    private final SecureRandom random = new SecureRandom();
    /**
     * Null until the first getCipherKey; after that, every call returns this same array.
     */
    private byte[] key;

    public KeyChain(Context context, CryptoConfig config) {
        this.prefs = context.getSharedPreferences("crypto", Context.MODE_PRIVATE);
        this.config = config;
    }

    /**
     * A fresh random IV.
     */
    public byte[] getNewIv() {
        // For KEY_256 this is 12 bytes.
        return randomBytes(config.ivLength);
    }

    /**
     * synchronized so two first calls can't each generate and save a different key.
     */
    public synchronized byte[] getCipherKey() throws KeyChainException {
        if (key == null) {
            String saved = prefs.getString(KEY, null);
            if (saved != null) {
                key = Base64.decode(saved, Base64.NO_WRAP);
            } else {
                byte[] made = randomBytes(config.keyLength);
                // commit, not apply, so the key is on disk before anything is encrypted with it;
                // on failure nothing is cached, and the next call generates again.
                if (!prefs.edit().putString(KEY, Base64.encodeToString(made, Base64.NO_WRAP)).commit()) {
                    throw new KeyChainException("The key could not be saved");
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
