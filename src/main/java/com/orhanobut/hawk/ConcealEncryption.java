package com.orhanobut.hawk;

import android.content.Context;
import android.util.Base64;

import androidx.base.OoO0oO0o0oO0oO0O;
import androidx.base.OoO0oOoO0OoOo0o0;
import androidx.base.OoOo0oOoOoO0OoO0;
import androidx.base.OoOoO0oOoOoOoOoO;
import androidx.base.OoOoOoO0OoO0oOo0;
import androidx.base.OoOoOoO0OoOo0Oo0;
import androidx.base.OoOoOoO0oO0oOo0o;
import androidx.base.OoOoOoOo0O0OoOo0;
import androidx.base.oOo0oO0o0OoO0oO0;
import androidx.base.oOoO0OoOo0OoOoOo;
import androidx.base.oOoOoO0OoO0O0oO0;
import androidx.base.oOoOoO0oOoOo0O0O;
import androidx.base.oOoOoOo0OoO0OoOo;
import androidx.base.oOoOoOo0o0oOoO0o;

import com.facebook.crypto.cipher.NativeGCMCipher;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * This uses the crypto library from Facebook (native GCM cipher).
 */
public class ConcealEncryption implements Encryption {

    private final oOoOoOo0o0oOoO0o crypto;

    public ConcealEncryption(Context ctx) {
        OoO0oO0o0oO0oO0O keyProvider = new OoO0oO0o0oO0oO0O(ctx, oOoO0OoOo0OoOoOo.KEY_256);
        OoOoO0oOoOoOoOoO factory;
        // lazily created shared instance
        synchronized (OoOoO0oOoOoOoOoO.class) {
            if (OoOoO0oOoOoOoOoO.oOoOoOoOoOoOoO0o == null) {
                OoOoO0oOoOoOoOoO.oOoOoOoOoOoOoO0o = new OoOoO0oOoOoOoOoO();
            }
            factory = OoOoO0oOoOoOoOoO.oOoOoOoOoOoOoO0o;
        }
        crypto = new oOoOoOo0o0oOoO0o(keyProvider, factory.oOo0oOo0Oo0oO0Oo, oOoO0OoOo0OoOoOo.KEY_256);
    }

    @Override
    public boolean init() {
        // Any Throwable from the check, including errors, leaves this false.
        boolean available = false;
        try {
            ((OoOoOoO0oO0oOo0o) crypto.oOo0oOo0Oo0oO0Oo).oOoOoOoOoOoOoO0o();
            available = true;
        } catch (Throwable e) {
            // crypto is not available
        }
        return available;
    }

    @Override
    public String encrypt(String key, String value) throws oOoOoO0oOoOo0O0O, IOException {
        // The entry key's bytes, with version and cipher id, are handed to the cipher below;
        // decrypt must pass the same values or it fails.
        OoOoOoOo0O0OoOo0 associatedData = new OoOoOoOo0O0OoOo0(key.getBytes(OoOoOoOo0O0OoOo0.oOoOoOoOoOoOoO0o));
        // Uses the platform default charset; decrypt turns the bytes back with the same default.
        byte[] plainText = value.getBytes();
        int length = plainText.length;
        // The capacity assumes ciphertext as long as the plaintext: with a 12-byte IV and 16-byte
        // tag, a 10-byte value needs 40 bytes.
        oOoO0OoOo0OoOoOo config = crypto.oOoOoOo0oOo0o0oO.oOoOoOo0oOo0o0oO;
        // version byte + cipher id byte + iv + tag + payload
        OoO0oOoO0OoOo0o0 output = new OoO0oOoO0OoOo0o0(config.ivLength + 2 + config.tagLength + length);
        OoOoOoO0OoO0oOo0 cryptoImpl = crypto.oOoOoOo0oOo0o0oO;
        // This version byte must stay 1; decrypt rejects anything else.
        output.write(1);
        output.write(cryptoImpl.oOoOoOo0oOo0o0oO.cipherId);
        byte[] iv = cryptoImpl.oOo0oOo0Oo0oO0Oo.oOoOoOoOoOoOoO0o();
        // A fresh cipher is built per call, so no cipher state is shared between calls.
        NativeGCMCipher cipher = new NativeGCMCipher(cryptoImpl.oOoOoOoOoOoOoO0o);
        byte[] cipherKey = cryptoImpl.oOo0oOo0Oo0oO0Oo.oOo0oOo0Oo0oO0Oo();
        oOoOoO0OoO0O0oO0.OoOoOo0oO0oOoO0O(cipher.oOoOoOoOoOoOoO0o_5 == NativeGCMCipher.oOoOoOoOoOoOoO0o.UNINITIALIZED,
                "Cipher has already been initialized");
        ((OoOoOoO0oO0oOo0o) cipher.oOo0oOo0Oo0oO0Oo).oOoOoOoOoOoOoO0o();
        if (cipher.nativeEncryptInit(cipherKey, iv) == NativeGCMCipher.nativeFailure()) {
            throw new oOoOoOo0OoO0OoOo("encryptInit");
        }
        cipher.oOoOoOoOoOoOoO0o_5 = NativeGCMCipher.oOoOoOoOoOoOoO0o.ENCRYPT_INITIALIZED;
        output.write(iv);
        cryptoImpl.oOoOoOoOoOoOoO0o(cipher, (byte) 1, cryptoImpl.oOoOoOo0oOo0o0oO.cipherId,
                associatedData.oOo0oOo0Oo0oO0Oo);
        oOo0oO0o0OoO0oO0 cipherOutput = new oOo0oO0o0OoO0oO0(output, cipher, null, cryptoImpl.oOoOoOo0oOo0o0oO.tagLength);
        cipherOutput.write(plainText);
        // Closed before the buffer is taken so everything the cipher stream holds reaches the
        // output.
        cipherOutput.close();
        // NO_WRAP keeps the result on one line; decrypt decodes with the same flag.
        return Base64.encodeToString(output.oOoOoOoOoOoOoO0o(), Base64.NO_WRAP);
    }

    @Override
    public String decrypt(String key, String cipherText) throws oOoOoO0oOoOo0O0O, IOException {
        OoOoOoOo0O0OoOo0 associatedData = new OoOoOoOo0O0OoOo0(key.getBytes(OoOoOoOo0O0OoOo0.oOoOoOoOoOoOoO0o));
        byte[] encrypted = Base64.decode(cipherText, Base64.NO_WRAP);
        int length = encrypted.length;
        InputStream stream = new ByteArrayInputStream(encrypted);
        OoOoOoO0OoO0oOo0 cryptoImpl = crypto.oOoOoOo0oOo0o0oO;
        byte version = (byte) stream.read();
        byte cipherId = (byte) stream.read();
        String versionError = OoOoOoO0OoOo0Oo0.oOoO0o0oOo0oO0Oo("Unexpected crypto version ", version);
        if (version != 1) {
            throw new IOException(versionError);
        }
        String cipherIdError = OoOoOoO0OoOo0Oo0.oOoO0o0oOo0oO0Oo("Unexpected cipher ID ", cipherId);
        // Only data written under the current cipher id is accepted.
        if (cipherId != cryptoImpl.oOoOoOo0oOo0o0oO.cipherId) {
            throw new IOException(cipherIdError);
        }
        byte[] iv = new byte[cryptoImpl.oOoOoOo0oOo0o0oO.ivLength];
        // readFully throws EOFException if the data ends before a whole IV.
        new DataInputStream(stream).readFully(iv);
        NativeGCMCipher cipher = new NativeGCMCipher(cryptoImpl.oOoOoOoOoOoOoO0o);
        byte[] cipherKey = cryptoImpl.oOo0oOo0Oo0oO0Oo.oOo0oOo0Oo0oO0Oo();
        oOoOoO0OoO0O0oO0.OoOoOo0oO0oOoO0O(cipher.oOoOoOoOoOoOoO0o_5 == NativeGCMCipher.oOoOoOoOoOoOoO0o.UNINITIALIZED,
                "Cipher has already been initialized");
        ((OoOoOoO0oO0oOo0o) cipher.oOo0oOo0Oo0oO0Oo).oOoOoOoOoOoOoO0o();
        if (cipher.nativeDecryptInit(cipherKey, iv) == NativeGCMCipher.nativeFailure()) {
            throw new oOoOoOo0OoO0OoOo("decryptInit");
        }
        cipher.oOoOoOoOoOoOoO0o_5 = NativeGCMCipher.oOoOoOoOoOoOoO0o.DECRYPT_INITIALIZED;
        cryptoImpl.oOoOoOoOoOoOoO0o(cipher, version, cipherId, associatedData.oOo0oOo0Oo0oO0Oo);
        OoOo0oOoOoO0OoO0 cipherInput = new OoOo0oOoOoO0OoO0(stream, cipher, cryptoImpl.oOoOoOo0oOo0o0oO.tagLength);
        oOoO0OoOo0OoOoOo config = crypto.oOoOoOo0oOo0o0oO.oOoOoOo0oOo0o0oO;
        // Mirrors the encrypt sizing: with a 12-byte IV and 16-byte tag, 40 bytes minus 30 of
        // overhead leave 10 plaintext bytes.
        int plainLength = length - (config.ivLength + 2 + config.tagLength);
        OoO0oOoO0OoOo0o0 output = new OoO0oOoO0OoOo0o0(plainLength);
        // Reads in 1024-byte chunks until the stream reports its end with -1.
        byte[] buffer = new byte[1024];
        while (true) {
            int read = cipherInput.read(buffer);
            if (read == -1) {
                break;
            }
            output.write(buffer, 0, read);
        }
        cipherInput.close();
        byte[] decrypted = output.oOoOoOoOoOoOoO0o();
        return new String(decrypted);
    }
}
