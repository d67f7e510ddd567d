package androidx.base;

import java.io.IOException;

/**
 * The crypto can't be initialised.
 */
public class CryptoInitializationException extends IOException {
    public CryptoInitializationException(String message) {
        super(message);
    }
}
