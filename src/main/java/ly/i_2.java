package ly;

import okio.Buffer;
import okio.ForwardingSource;

/** okio.ForwardingSource under its minified name: b = the delegate; subclasses override g (read). */
public class i_2 extends ForwardingSource {
    public final g_2 b;

    public i_2(g_2 delegate) {
        super(delegate.source);
        this.b = delegate;
    }

    public long g(e_2 sink, long byteCount) {
        return b.g(sink, byteCount);
    }

    @Override
    public long read(Buffer sink, long byteCount) {
        return g(new e_2(sink), byteCount);
    }
}
