package androidx.base;

public class oOoOoOo0o0oOoO0o {
    public final OoOoOoO0oO0oOo0o oOo0oOo0Oo0oO0Oo;
    public final OoOoOoO0OoO0oOo0 oOoOoOo0oOo0o0oO;

    public oOoOoOo0o0oOoO0o(OoO0oO0o0oO0oO0O keyChain, OoOoOoO0oO0oOo0o loader, oOoO0OoOo0OoOoOo config) {
        this.oOo0oOo0Oo0oO0Oo = loader;
        this.oOoOoOo0oOo0o0oO = new OoOoOoO0OoO0oOo0(config, keyChain, loader);
    }
}
