package androidx.base;

public class oOoOoO0OoO0O0oO0 {
    /**
     * Throws IllegalStateException with the text when the condition is false.
     */
    public static void OoOoOo0oO0oOoO0O(boolean condition, String text) {
        if (!condition) {
            throw new IllegalStateException(text);
        }
    }
}
