package spantype;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** The span type codes of the book span files; -1 stands for all spans together. */
public final class SpanTypes {
    private static final List<Integer> TYPES = Collections.unmodifiableList(Arrays.asList(
            -1, 0, 1, 2, 120, 10, 11, 12, 100, 101, 102, 103, 104, 105, 106, 107, 108, 109, 110, 111, 112, 113,
            114, 115, 116));

    private SpanTypes() {
    }

    public static List<Integer> getTypes() {
        return TYPES;
    }
}
