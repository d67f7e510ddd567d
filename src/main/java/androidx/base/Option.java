/*
 * Typed key with a default, made only through memory(); equals isn't overridden, so Options tells
 * options apart by identity.
 */
package androidx.base;

public final class Option<T> {
    public final String key;
    public final T defaultValue;

    private Option(String key, T defaultValue) {
        this.key = key;
        this.defaultValue = defaultValue;
    }

    public static <T> Option<T> memory(String key, T defaultValue) {
        return new Option<>(key, defaultValue);
    }
}
