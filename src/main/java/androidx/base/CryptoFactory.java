package androidx.base;

/**
 * The shared factory, created lazily by its first user; it holds the cipher-library loader.
 */
public class CryptoFactory {
    public static CryptoFactory instance;
    public final NativeCryptoLibrary nativeLibrary = new NativeCryptoLibrary();
}
