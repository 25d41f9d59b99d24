package codes;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** The span type codes of the reader's span files, in the order the reader's debug lists show them (-1: all). */
public final class ShareCodes {
    private static final List<Integer> CODES = Collections.unmodifiableList(Arrays.asList(
            -1, 0, 1, 2, 10, 11, 12, 100, 101, 102, 103, 104, 105, 106, 107, 108, 109, 110, 111, 112, 113, 114,
            115, 116, 120));

    private ShareCodes() {
    }

    /** Every span type code that SpanBulk.typeLabel names. */
    public static List<Integer> getShareActionCodes() {
        return CODES;
    }
}
