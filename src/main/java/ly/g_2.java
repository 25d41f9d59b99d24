package ly;

import java.io.IOException;

import okio.BufferedSource;

/** okio.BufferedSource under its minified name: wraps a real source. H = request, b = the buffer, g = read. */
public class g_2 {
    public final BufferedSource source;

    public g_2(BufferedSource source) {
        this.source = source;
    }

    public boolean H(long byteCount) throws IOException {
        return source.request(byteCount);
    }

    public e_2 b() {
        return new e_2(source.getBuffer());
    }

    /** Reads as okio's read does; an IOException passes on undeclared, as from the Kotlin original. */
    public long g(e_2 sink, long byteCount) {
        try {
            return source.read(sink.buffer, byteCount);
        } catch (IOException e) {
            throw g_2.<RuntimeException>sneakyThrow(e);
        }
    }

    @SuppressWarnings("unchecked")
    static <T extends Throwable> T sneakyThrow(Throwable t) throws T {
        throw (T) t;
    }
}
