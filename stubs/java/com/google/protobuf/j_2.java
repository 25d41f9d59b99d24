// Stand-in for protobuf-lite's array-backed output under its minified name (a shaded copy inside
// another SDK; not served under this name). f = the write position; writing past the array's
// limit throws.
package com.google.protobuf;

import java.io.IOException;

public final class j_2 {
    public final byte[] a;
    public final int c;
    public int f;

    public j_2(byte[] buffer, int limit) {
        this.a = buffer;
        this.c = limit;
    }

    public void write(byte[] value, int offset, int length) throws IOException {
        if (length > c - f) {
            throw new IOException("Out of space: position " + f + ", limit " + c + ", length " + length);
        }
        System.arraycopy(value, offset, a, f, length);
        f += length;
    }

    public void write(byte value) throws IOException {
        write(new byte[]{value}, 0, 1);
    }
}
