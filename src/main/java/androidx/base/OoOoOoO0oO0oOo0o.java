package androidx.base;

import java.security.GeneralSecurityException;

import javax.crypto.Cipher;

/**
 * The cipher-library loader; NativeGCMCipher runs on javax.crypto's AES/GCM/NoPadding.
 */
public class OoOoOoO0oO0oOo0o {
    private boolean loaded;

    /**
     * Makes sure, once, that the cipher can be had.
     */
    public synchronized void oOoOoOoOoOoOoO0o() throws oOoOoOo0OoO0OoOo {
        if (!loaded) {
            try {
                Cipher.getInstance("AES/GCM/NoPadding");
            } catch (GeneralSecurityException e) {
                throw new oOoOoOo0OoO0OoOo(e.toString());
            }
            loaded = true;
        }
    }
}
