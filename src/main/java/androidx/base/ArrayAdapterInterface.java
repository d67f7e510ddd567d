/*
 * Creates and measures arrays of one element type, and names its tag and element size.
 */
package androidx.base;

public interface ArrayAdapterInterface<T> {
    Object newArray(int length);

    int getLength(Object array);

    String getTag();

    int getElementSize();
}
