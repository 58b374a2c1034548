/*
 * Holds either a raw byte array, used for Base64 output, or a little-endian ByteBuffer, used for
 * sequential writes. Which one it holds depends on the constructor, and each method casts data to
 * the form it needs.
 */
package app.util.binary;

import android.util.Base64;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class BinaryBuffer {
    public Object data;

    public BinaryBuffer(final byte[] data) {
        this.data = data;
    }

    public BinaryBuffer() {
        // Allocates a 10240-byte little-endian buffer, so the ByteBuffer methods work only on
        // instances made this way.
        this.reset(10240);
    }

    public final String encodeBase64() {
        // Flag 3 combines NO_PADDING and NO_WRAP, so the output has no trailing '=' and no line
        // breaks.
        return Base64.encodeToString((byte[]) data, 3);
    }

    public final int position2() {
        return ((ByteBuffer) data).position();
    }

    public final void skip(int n) {
        ((Buffer) data).position(position2() + n);
    }

    public final void putBytes(byte[] src) {
        ((ByteBuffer) data).put(src);
    }

    public final void put2(byte value) {
        ((ByteBuffer) data).put(value);
    }

    public final byte[] array2() {
        return ((ByteBuffer) data).array();
    }

    public void reset(int capacity) {
        // An existing buffer is reused when its capacity is at least the requested one; clear then
        // sets position to 0 and limit to capacity without zeroing the old bytes.
        if (((ByteBuffer) data) == null || capacity > ((ByteBuffer) data).capacity()) {
            data = ByteBuffer.allocate(capacity);
            ((ByteBuffer) data).order(ByteOrder.LITTLE_ENDIAN);
        }
        ((Buffer) data).clear();
    }
}
