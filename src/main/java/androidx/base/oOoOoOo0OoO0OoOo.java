package androidx.base;

import java.io.IOException;

/**
 * The crypto can't be initialised.
 */
public class oOoOoOo0OoO0OoOo extends IOException {
    public oOoOoOo0OoO0OoOo(String message) {
        super(message);
    }
}
