/*
 * A cursor over a byte array. Each read moves the position forward, but peeks do not. The limit
 * only bounds setPosition and remaining; reads do not check it.
 */
package media;

/** Reads big-endian values from a byte array, from a position up to a limit. */
public class ByteReader {
    public final byte[] data;
    private int position;
    private final int limit;

    public ByteReader(byte[] data, int limit) {
        this.data = data;
        this.limit = limit;
    }

    public ByteReader(byte[] data) {
        this(data, data.length);
    }

    public void setPosition(int position) {
        // The limit itself is a valid position, and at that position remaining returns zero.
        if (position < 0 || position > limit) {
            throw new IllegalArgumentException("position " + position + " outside 0.." + limit);
        }
        this.position = position;
    }

    public int remaining() {
        return limit - position;
    }

    public int peekUnsignedByte() {
        return data[position] & 0xFF;
    }

    public int readUnsignedInt24() {
        // Each byte is masked so a set high bit does not sign-extend. For example, the bytes 0x01
        // 0x02 0x03 give 0x010203, which is 66051.
        int value = (data[position] & 0xFF) << 16 | (data[position + 1] & 0xFF) << 8 | (data[position + 2] & 0xFF);
        position += 3;
        return value;
    }

    public void readBytes(byte[] buffer, int offset, int length) {
        System.arraycopy(data, position, buffer, offset, length);
        position += length;
    }
}
