/*
 * Holds the cipher-library loader and builds the GCM algorithm from the key chain, config and that
 * same loader, which the two objects share.
 */
package androidx.base;

public class Crypto {
    public final NativeCryptoLibrary nativeLibrary;
    public final CryptoAlgoGcm cryptoAlgo;

    public Crypto(KeyChain keyChain, NativeCryptoLibrary nativeLibrary, CryptoConfig config) {
        this.nativeLibrary = nativeLibrary;
        this.cryptoAlgo = new CryptoAlgoGcm(config, keyChain, nativeLibrary);
    }
}
