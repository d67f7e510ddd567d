/*
 * Callback that receives a width and height once they are known.
 */
package androidx.base;

public interface SizeReadyCallback {
    void onSizeReady(int width, int height);
}
