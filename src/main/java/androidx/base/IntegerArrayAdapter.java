/*
 * Describes int arrays to an array pool: how to allocate one, read its length, tag it, and size
 * each element in bytes.
 */
package androidx.base;

public final class IntegerArrayAdapter implements ArrayAdapterInterface<int[]>
{
    @Override
    public Object newArray(int i) {
        return new int[i];
    }
    
    @Override
    public int getLength(Object o) {
        return ((int[])o).length;
    }
    
    @Override
    public String getTag() {
        return "IntegerArrayPool";
    }
    
    @Override
    public int getElementSize() {
        // Four bytes per element, so a pool can size an array as length × 4.
        return Integer.BYTES;
    }
}
