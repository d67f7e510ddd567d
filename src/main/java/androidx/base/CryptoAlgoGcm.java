package androidx.base;

import com.facebook.crypto.cipher.NativeGCMCipher;

public class CryptoAlgoGcm {
    public final CryptoConfig config;
    public final KeyChain keyChain;
    public final NativeCryptoLibrary nativeLibrary;

    public CryptoAlgoGcm(CryptoConfig config, KeyChain keyChain, NativeCryptoLibrary nativeLibrary) {
        this.config = config;
        this.keyChain = keyChain;
        this.nativeLibrary = nativeLibrary;
    }

    /**
     * Gives the cipher the version, the cipher id and the entry key's bytes as associated data.
     */
    public void updateAad(NativeGCMCipher cipher, byte version, byte cipherId, byte[] entity) {
        cipher.updateAad(new byte[]{version, cipherId});
        cipher.updateAad(entity);
    }
}
