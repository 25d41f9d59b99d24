package ly;

import okio.Okio;
import okio.Source;

/** okio's RealBufferedSource under its minified name: a buffered source over the given source. */
public final class q_2 extends g_2 {
    public q_2(Source source) {
        super(Okio.buffer(source));
    }
}
