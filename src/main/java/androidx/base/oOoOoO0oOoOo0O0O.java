package androidx.base;

/**
 * The key chain's exception.
 */
public class oOoOoO0oOoOo0O0O extends Exception {
    public oOoOoO0oOoOo0O0O(String message) {
        super(message);
    }
}
