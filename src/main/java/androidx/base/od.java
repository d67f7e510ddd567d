package androidx.base;

import com.orhanobut.hawk.Hawk;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class od {
    public static String server;

    /**
     * Reads the server-address setting for the URL builder.
     */
    public static void oOoOoO0oOoO0OoOo() {
        server = Hawk.get("server_url", "");
    }

    public static String OoOo0oO0o0o0oOo0(String action) {
        return server + "/" + action;
    }

    /**
     * The request signature: the lowercase hex MD5 of the text.
     */
    public static String oOo0oO0o0O0O0Oo0(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, digest));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
