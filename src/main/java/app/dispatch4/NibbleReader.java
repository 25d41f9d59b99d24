/*
 * Reads values from a ByteReader at a width chosen by state: 8 reads an unsigned byte, 16 an
 * unsigned short, and any other state splits bytes into 4-bit values.
 */
package app.dispatch4;

import app.readers.ValueReader;

public final class NibbleReader implements ValueReader {
    public Object source;
    public int state;
    public int counter;
    public int mode;


    public int lastByte;

    @Override
    public final int getFixedValue() {
        return -1;
    }

    @Override
    public final int getCount() {
        return this.mode;
    }

    @Override
    public final int readNext() {
        int i = this.state;
        Object obj = this.source;
        if (i == 8) {
            return ((ByteReader) obj).readUnsignedByte();
        }
        if (i == 16) {
            return ((ByteReader) obj).readUnsignedShort();
        }
        // counter parity decides between fetch and reuse: an even count reads a fresh byte, and an
        // odd one returns the low nibble of the cached byte, so byte 0xA7 gives 10 and then 7.
        int i2 = this.counter;
        this.counter = i2 + 1;
        // Two 4-bit values per byte: high nibble first, then low nibble
        if (i2 % 2 == 0) {
            this.lastByte = ((ByteReader) obj).readUnsignedByte();
            return (this.lastByte & 0xF0) >> 4;
        }
        return this.lastByte & 15;
    }
}
