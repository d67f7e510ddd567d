package androidx.base;

import com.facebook.crypto.cipher.NativeGCMCipher;

import java.io.FilterOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.security.GeneralSecurityException;

/**
 * Writes what it is given encrypted; close() finishes and appends the tag. The native cipher's work buffer
 * and tag length are not kept: the cipher here sizes both itself.
 */
public class NativeGCMCipherOutputStream extends FilterOutputStream {
    private final NativeGCMCipher cipher;

    public NativeGCMCipherOutputStream(OutputStream out, NativeGCMCipher cipher, byte[] buffer, int tagLength) {
        super(out);
        this.cipher = cipher;
    }

    @Override
    public void write(byte[] bytes, int offset, int length) throws IOException {
        out.write(cipher.update(bytes, offset, length));
    }

    @Override
    public void write(int b) throws IOException {
        write(new byte[]{(byte) b}, 0, 1);
    }

    @Override
    public void close() throws IOException {
        try {
            out.write(cipher.encryptFinal());
        } catch (GeneralSecurityException e) {
            throw new IOException(e);
        }
        super.close();
    }
}
