package androidx.base;

/**
 * The crypto config: AES-GCM with a 256-bit key, a 12-byte IV and a 16-byte tag.
 */
public enum CryptoConfig {
    KEY_256;

    public final byte cipherId = 2;
    public final int keyLength = 32;
    public final int ivLength = 12;
    public final int tagLength = 16;
}
