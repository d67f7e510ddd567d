/*
 * Empty class with no state, passed to ModelLoaderFactory.build.
 */
package androidx.base;

public class MultiFactory {
}
