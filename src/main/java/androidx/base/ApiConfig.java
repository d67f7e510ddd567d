package androidx.base;

import com.orhanobut.hawk.Hawk;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class ApiConfig {
    public static String server;

    /**
     * Reads the server-address setting for the URL builder.
     */
    public static void load() {
        server = Hawk.get("server_url", "");
    }

    public static String url(String action) {
        return server + "/" + action;
    }

    /**
     * The request signature: the lowercase hex MD5 of the text.
     */
    public static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, digest));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
