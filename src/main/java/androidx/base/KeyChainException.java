package androidx.base;

/**
 * The key chain's exception.
 */
public class KeyChainException extends Exception {
    public KeyChainException(String message) {
        super(message);
    }
}
