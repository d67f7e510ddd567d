package androidx.base;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

public class OoOoOoOo0O0OoOo0 {
    public static final Charset oOoOoOoOoOoOoO0o = StandardCharsets.UTF_8;
    public final byte[] oOo0oOo0Oo0oO0Oo;

    public OoOoOoOo0O0OoOo0(byte[] bytes) {
        this.oOo0oOo0Oo0oO0Oo = bytes;
    }
}
