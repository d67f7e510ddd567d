/*
 * Holds a byte array; the constructor keeps the caller's array, not a copy.
 */
package androidx.base;

public class Entity {
    public final byte[] bytes;

    public Entity(byte[] bytes) {
        this.bytes = bytes;
    }
}
