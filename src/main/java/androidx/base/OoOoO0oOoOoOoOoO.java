package androidx.base;

/**
 * The shared factory, created lazily by its first user; it holds the cipher-library loader.
 */
public class OoOoO0oOoOoOoOoO {
    public static OoOoO0oOoOoOoOoO oOoOoOoOoOoOoO0o;
    public final OoOoOoO0oO0oOo0o oOo0oOo0Oo0oO0Oo = new OoOoOoO0oO0oOo0o();
}
