package androidx.base;

import com.facebook.crypto.cipher.NativeGCMCipher;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.GeneralSecurityException;
import java.util.Arrays;

/**
 * Gives the plaintext of its input, whose last tagLength bytes are the tag; a wrong tag is an IOException.
 * GCM checks the tag only at the end, so the input is read and decrypted whole at once.
 */
public class NativeGCMCipherInputStream extends ByteArrayInputStream {

    public NativeGCMCipherInputStream(InputStream in, NativeGCMCipher cipher, int tagLength) throws IOException {
        super(decrypt(in.readAllBytes(), cipher, tagLength));
    }

    private static byte[] decrypt(byte[] input, NativeGCMCipher cipher, int tagLength) throws IOException {
        int end = Math.max(0, input.length - tagLength);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(cipher.update(input, 0, end));
        try {
            out.write(cipher.decryptFinal(Arrays.copyOfRange(input, end, input.length)));
        } catch (GeneralSecurityException e) {
            throw new IOException("The tag does not match", e);
        }
        return out.toByteArray();
    }
}
