package androidx.base;

import com.facebook.crypto.cipher.NativeGCMCipher;

public class OoOoOoO0OoO0oOo0 {
    public final oOoO0OoOo0OoOoOo oOoOoOo0oOo0o0oO;
    public final OoO0oO0o0oO0oO0O oOo0oOo0Oo0oO0Oo;
    public final OoOoOoO0oO0oOo0o oOoOoOoOoOoOoO0o;

    public OoOoOoO0OoO0oOo0(oOoO0OoOo0OoOoOo config, OoO0oO0o0oO0oO0O keyChain, OoOoOoO0oO0oOo0o loader) {
        this.oOoOoOo0oOo0o0oO = config;
        this.oOo0oOo0Oo0oO0Oo = keyChain;
        this.oOoOoOoOoOoOoO0o = loader;
    }

    /**
     * Gives the cipher the version, the cipher id and the entry key's bytes as associated data.
     */
    public void oOoOoOoOoOoOoO0o(NativeGCMCipher cipher, byte version, byte cipherId, byte[] entity) {
        cipher.updateAad(new byte[]{version, cipherId});
        cipher.updateAad(entity);
    }
}
