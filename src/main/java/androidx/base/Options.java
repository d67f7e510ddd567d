/*
 * Maps Option objects to values; get falls back to the option's default when nothing was set.
 */
package androidx.base;

import java.util.HashMap;
import java.util.Map;

public class Options {
    private final Map<Option<?>, Object> values = new HashMap<>();

    public <T> Options set(Option<T> option, T value) {
        values.put(option, value);
        return this;
    }

    @SuppressWarnings("unchecked")
    public <T> T get(Option<T> option) {
        // containsKey makes an explicitly stored null come back as null instead of the default.
        return values.containsKey(option) ? (T) values.get(option) : option.defaultValue;
    }
}
