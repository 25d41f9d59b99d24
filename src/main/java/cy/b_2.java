package cy;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.Comparator;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.internal.Util;

/**
 * okhttp's internal Util under its minified name: a = EMPTY_BYTE_ARRAY, i = UTF-8, o (field) = natural order;
 * d = checkDuration, m = toImmutableList, o(comparator, array, other) = intersect.
 */
public final class b_2 {
    public static final byte[] a = Util.EMPTY_BYTE_ARRAY;
    public static final Charset i = StandardCharsets.UTF_8;
    public static final Comparator<String> o = Comparator.naturalOrder();

    public static int d(long duration, TimeUnit unit) {
        return Util.checkDuration("timeout", duration, unit);
    }

    public static <T> List<T> m(List<? extends T> list) {
        return Util.toImmutableList(list);
    }

    public static String[] o(Comparator<? super String> comparator, String[] array, String[] other) {
        return Util.intersect(array, other, comparator);
    }
}
