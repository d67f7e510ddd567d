/*
 * Implements Hawk's Encryption with a native GCM cipher under a 256-bit key from KeyChain. The
 * storage key is bound in as associated data and the output is Base64 text. encrypt writes version
 * byte 1, the cipher id, a fresh IV, then the ciphertext and tag. decrypt parses the same layout
 * and rejects any other version or cipher id. init reports whether the native library can be
 * loaded. Every instance shares one lazily created CryptoFactory.
 */
package com.orhanobut.hawk;

import android.content.Context;
import android.util.Base64;

import androidx.base.Assertions;
import androidx.base.Crypto;
import androidx.base.CryptoAlgoGcm;
import androidx.base.CryptoConfig;
import androidx.base.CryptoFactory;
import androidx.base.CryptoInitializationException;
import androidx.base.Entity;
import androidx.base.FixedSizeByteArrayOutputStream;
import androidx.base.KeyChain;
import androidx.base.KeyChainException;
import androidx.base.NativeGCMCipherInputStream;
import androidx.base.NativeGCMCipherOutputStream;

import com.facebook.crypto.cipher.NativeGCMCipher;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

/**
 * This uses the crypto library from Facebook (native GCM cipher).
 */
public class ConcealEncryption implements Encryption {

    /**
     * Holds the key chain, native library and GCM algorithm config that encrypt and decrypt read
     * for every call.
     */
    private final Crypto crypto;

    public ConcealEncryption(Context ctx) {
        KeyChain keyProvider = new KeyChain(ctx, CryptoConfig.KEY_256);
        CryptoFactory factory;
        // lazily created shared instance
        synchronized (CryptoFactory.class) {
            if (CryptoFactory.instance == null) {
                CryptoFactory.instance = new CryptoFactory();
            }
            factory = CryptoFactory.instance;
        }
        crypto = new Crypto(keyProvider, factory.nativeLibrary, CryptoConfig.KEY_256);
    }

    @Override
    public boolean init() {
        // Any Throwable raised while loading native code, including linkage errors, yields false
        // instead of propagating.
        boolean available = false;
        try {
            crypto.nativeLibrary.ensureCryptoLoaded();
            available = true;
        } catch (Throwable e) {
            // crypto is not available
        }
        return available;
    }

    @Override
    public String encrypt(String key, String value) throws KeyChainException, IOException {
        // The key bytes are associated data, so a value encrypted under one key does not
        // authenticate when decrypted under another.
        Entity associatedData = new Entity(key.getBytes(StandardCharsets.UTF_8));
        // Uses the default charset, the same one new String uses in decrypt.
        byte[] plainText = value.getBytes();
        CryptoConfig config = crypto.cryptoAlgo.config;
        // version byte + cipher id byte + iv + tag + payload
        FixedSizeByteArrayOutputStream output = new FixedSizeByteArrayOutputStream(config.ivLength + 2 + config.tagLength + plainText.length);
        CryptoAlgoGcm cryptoImpl = crypto.cryptoAlgo;
        // Version byte 1; decrypt rejects anything else.
        output.write(1);
        output.write(cryptoImpl.config.cipherId);
        // A new IV is drawn for every call, so equal values encrypt to different text.
        byte[] iv = cryptoImpl.keyChain.getNewIv();
        NativeGCMCipher cipher = new NativeGCMCipher(cryptoImpl.nativeLibrary);
        byte[] cipherKey = cryptoImpl.keyChain.getCipherKey();
        // A freshly constructed cipher must still be uninitialized before nativeEncryptInit.
        Assertions.checkState(cipher.state == NativeGCMCipher.State.UNINITIALIZED,
                "Cipher has already been initialized");
        cipher.nativeLibrary.ensureCryptoLoaded();
        if (cipher.nativeEncryptInit(cipherKey, iv) == NativeGCMCipher.nativeFailure()) {
            throw new CryptoInitializationException("encryptInit");
        }
        // The state is set only after native init succeeds; a failed init throws first.
        cipher.state = NativeGCMCipher.State.ENCRYPT_INITIALIZED;
        output.write(iv);
        // The version, cipher id and key bytes are all fed as associated data, matching what
        // decrypt rebuilds from the header.
        cryptoImpl.updateAad(cipher, (byte) 1, cryptoImpl.config.cipherId,
                associatedData.bytes);
        NativeGCMCipherOutputStream cipherOutput = new NativeGCMCipherOutputStream(output, cipher, null, cryptoImpl.config.tagLength);
        cipherOutput.write(plainText);
        // close completes the cipher and writes the tag, so the output bytes are read only after
        // it.
        cipherOutput.close();
        return Base64.encodeToString(output.getBytes(), Base64.NO_WRAP);
    }

    @Override
    public String decrypt(String key, String cipherText) throws KeyChainException, IOException {
        Entity associatedData = new Entity(key.getBytes(StandardCharsets.UTF_8));
        byte[] encrypted = Base64.decode(cipherText, Base64.NO_WRAP);
        InputStream stream = new ByteArrayInputStream(encrypted);
        CryptoAlgoGcm cryptoImpl = crypto.cryptoAlgo;
        // On empty input, read returns -1, which casts to byte -1 and fails the version check with
        // an IOException.
        byte version = (byte) stream.read();
        byte cipherId = (byte) stream.read();
        if (version != 1) {
            throw new IOException("Unexpected crypto version " + version);
        }
        if (cipherId != cryptoImpl.config.cipherId) {
            throw new IOException("Unexpected cipher ID " + cipherId);
        }
        byte[] iv = new byte[cryptoImpl.config.ivLength];
        // readFully throws EOFException if fewer bytes than the IV length remain.
        new DataInputStream(stream).readFully(iv);
        NativeGCMCipher cipher = new NativeGCMCipher(cryptoImpl.nativeLibrary);
        byte[] cipherKey = cryptoImpl.keyChain.getCipherKey();
        Assertions.checkState(cipher.state == NativeGCMCipher.State.UNINITIALIZED,
                "Cipher has already been initialized");
        cipher.nativeLibrary.ensureCryptoLoaded();
        if (cipher.nativeDecryptInit(cipherKey, iv) == NativeGCMCipher.nativeFailure()) {
            throw new CryptoInitializationException("decryptInit");
        }
        cipher.state = NativeGCMCipher.State.DECRYPT_INITIALIZED;
        // The associated data is rebuilt from the parsed header and the given key, matching
        // encrypt.
        cryptoImpl.updateAad(cipher, version, cipherId, associatedData.bytes);
        NativeGCMCipherInputStream cipherInput = new NativeGCMCipherInputStream(stream, cipher, cryptoImpl.config.tagLength);
        CryptoConfig config = crypto.cryptoAlgo.config;
        // Payload size is the total minus header, IV and tag: 35 - (12 + 2 + 16) = 5.
        int plainLength = encrypted.length - (config.ivLength + 2 + config.tagLength);
        FixedSizeByteArrayOutputStream output = new FixedSizeByteArrayOutputStream(plainLength);
        byte[] buffer = new byte[1024];
        // Reads in 1024-byte chunks until the cipher stream reports end of input with -1.
        while (true) {
            int read = cipherInput.read(buffer);
            if (read == -1) {
                break;
            }
            output.write(buffer, 0, read);
        }
        cipherInput.close();
        return new String(output.getBytes());
    }
}
