/*
 * A database location kept as its segment list; child joins two paths into a new Path.
 */
package sync;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for a location in Firebase's realtime database (Firebase is not served): its segments. */
public final class Path {
    public final List<String> segments;

    public Path(List<String> segments) {
        this.segments = segments;
    }

    public Path child(Path other) {
        List<String> joined = new ArrayList<>(segments);
        joined.addAll(other.segments);
        return new Path(joined);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof Path && ((Path) other).segments.equals(segments);
    }

    @Override
    public int hashCode() {
        return segments.hashCode();
    }

    @Override
    public String toString() {
        return "/" + String.join("/", segments);
    }
}
