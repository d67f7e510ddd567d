package com.facebook.crypto.cipher;

import androidx.base.NativeCryptoLibrary;

import java.security.GeneralSecurityException;

import javax.crypto.Cipher;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Stand-in for Facebook Conceal's JNI AES-GCM cipher, whose native library can't run here: the same
 * work done by javax.crypto's AES/GCM/NoPadding with a 16-byte tag.
 */
public class NativeGCMCipher {
    public enum State {
        UNINITIALIZED, ENCRYPT_INITIALIZED, DECRYPT_INITIALIZED
    }

    public State state = State.UNINITIALIZED;
    public final NativeCryptoLibrary nativeLibrary;
    private Cipher cipher;

    public NativeGCMCipher(NativeCryptoLibrary nativeLibrary) {
        this.nativeLibrary = nativeLibrary;
    }

    public static int nativeFailure() {
        return -1;
    }

    public int nativeEncryptInit(byte[] key, byte[] iv) {
        return init(Cipher.ENCRYPT_MODE, key, iv);
    }

    public int nativeDecryptInit(byte[] key, byte[] iv) {
        return init(Cipher.DECRYPT_MODE, key, iv);
    }

    private int init(int mode, byte[] key, byte[] iv) {
        try {
            cipher = Cipher.getInstance("AES/GCM/NoPadding");
            cipher.init(mode, new SecretKeySpec(key, "AES"), new GCMParameterSpec(128, iv));
            return 0;
        } catch (GeneralSecurityException e) {
            return nativeFailure();
        }
    }

    public void updateAad(byte[] data) {
        cipher.updateAAD(data);
    }

    /** What the cipher gives for these bytes now; it may hold some back until the end. */
    public byte[] update(byte[] data, int offset, int length) {
        byte[] out = cipher.update(data, offset, length);
        return out == null ? new byte[0] : out;
    }

    public byte[] encryptFinal() throws GeneralSecurityException {
        return cipher.doFinal();
    }

    public byte[] decryptFinal(byte[] tag) throws GeneralSecurityException {
        return cipher.doFinal(tag);
    }
}
