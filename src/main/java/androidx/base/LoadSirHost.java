/*
 * Marker interface with no methods; implementing it adds no behaviour.
 */
package androidx.base;

public interface LoadSirHost {
}
