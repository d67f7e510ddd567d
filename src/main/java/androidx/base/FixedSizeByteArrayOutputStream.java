package androidx.base;

import java.io.ByteArrayOutputStream;

/**
 * A byte output stream of fixed capacity; writing past it is an error.
 */
public class FixedSizeByteArrayOutputStream extends ByteArrayOutputStream {

    public FixedSizeByteArrayOutputStream(int capacity) {
        super(capacity);
    }

    @Override
    public void write(byte[] bytes, int offset, int length) {
        if (count + length > buf.length) {
            throw new IndexOutOfBoundsException("Past the capacity");
        }
        super.write(bytes, offset, length);
    }

    @Override
    public void write(int b) {
        write(new byte[]{(byte) b}, 0, 1);
    }

    /**
     * The bytes written.
     */
    public byte[] getBytes() {
        return toByteArray();
    }
}
