/*
 * Collects bytes in memory, most significant byte first, and each write returns the writer so
 * calls can be chained.
 */
package mp;

import java.io.ByteArrayOutputStream;

/** Big-endian bytes of a class file being written. */
public final class DataWriter {
    private final ByteArrayOutputStream out = new ByteArrayOutputStream();

    public DataWriter writeShort(int value) {
        // write keeps only the low eight bits of its argument, so 0x1234 is written as 0x12 and
        // then 0x34.
        out.write(value >>> 8);
        out.write(value);
        return this;
    }

    public DataWriter writeInt(int value) {
        writeShort(value >>> 16);
        return writeShort(value);
    }

    public byte[] toByteArray() {
        return out.toByteArray();
    }
}
