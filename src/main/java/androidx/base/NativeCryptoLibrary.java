package androidx.base;

import java.security.GeneralSecurityException;

import javax.crypto.Cipher;

/**
 * The cipher-library loader; NativeGCMCipher runs on javax.crypto's AES/GCM/NoPadding.
 */
public class NativeCryptoLibrary {
    private boolean loaded;

    /**
     * Makes sure, once, that the cipher can be had.
     */
    public synchronized void ensureCryptoLoaded() throws CryptoInitializationException {
        if (!loaded) {
            try {
                Cipher.getInstance("AES/GCM/NoPadding");
            } catch (GeneralSecurityException e) {
                throw new CryptoInitializationException(e.toString());
            }
            loaded = true;
        }
    }
}
