package ly;

import java.nio.charset.Charset;

import okio.Buffer;

/**
 * okio.Buffer under its minified name: wraps a real buffer. c = size (as of the last write through c0), u = readUtf8,
 * A = readString(charset), c0 = writeString(string, begin, end, charset), clone = a copy.
 */
public final class e_2 implements Cloneable {
    public final Buffer buffer;
    public long c;

    public e_2() {
        this(new Buffer());
    }

    public e_2(Buffer buffer) {
        this.buffer = buffer;
        this.c = buffer.size();
    }

    public String u() {
        return buffer.readUtf8();
    }

    public String A(Charset charset) {
        return buffer.readString(charset);
    }

    public e_2 c0(String string, int beginIndex, int endIndex, Charset charset) {
        buffer.writeString(string, beginIndex, endIndex, charset);
        c = buffer.size();
        return this;
    }

    @Override
    public e_2 clone() {
        return new e_2(buffer.clone());
    }
}
