package androidx.base;

public class Assertions {
    /**
     * Throws IllegalStateException with the text when the condition is false.
     */
    public static void checkState(boolean condition, String text) {
        if (!condition) {
            throw new IllegalStateException(text);
        }
    }
}
