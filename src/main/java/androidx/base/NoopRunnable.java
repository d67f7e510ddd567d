/*
 * A Runnable whose run method does nothing when invoked.
 */
package androidx.base;

public final class NoopRunnable implements Runnable {

    @Override
    public void run() {

    }
}
