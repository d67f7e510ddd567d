package androidx.base;

public class OoOoOoO0OoOo0Oo0 {
    /**
     * The text followed by the number.
     */
    public static String oOoO0o0oOo0oO0Oo(String text, byte number) {
        return text + number;
    }
}
