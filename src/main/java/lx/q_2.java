package lx;

import java.util.List;
import kotlin.text.StringsKt;

/**
 * kotlin.text.StringsKt under the name R8 gave it; masks are those of the $default forms (default arguments left out).
 * f0 = contains, o0 = isBlank, g0 = endsWith, E0 = startsWith, h0 = equals, D0 = split, z0 = replace,
 * m0 = indexOf, q0 = lastIndexOf.
 */
public final class q_2 {
    private q_2() {
    }

    public static boolean f0(CharSequence text, CharSequence other, boolean ignoreCase) {
        return StringsKt.contains(text, other, ignoreCase);
    }

    public static boolean o0(CharSequence text) {
        return StringsKt.isBlank(text);
    }

    public static boolean g0(String text, String suffix) {
        return StringsKt.endsWith(text, suffix, false);
    }

    public static boolean E0(String text, String prefix) {
        return StringsKt.startsWith(text, prefix, false);
    }

    public static boolean h0(String text, String other, boolean ignoreCase) {
        return StringsKt.equals(text, other, ignoreCase);
    }

    public static List<String> D0(CharSequence text, String[] delimiters, int limit, int mask) {
        return StringsKt.split(text, delimiters, false, (mask & 4) != 0 ? 0 : limit);
    }

    public static String z0(String text, String oldValue, String newValue) {
        return StringsKt.replace(text, oldValue, newValue, false);
    }

    public static int m0(CharSequence text, String string, int startIndex, boolean ignoreCase, int mask) {
        return StringsKt.indexOf(text, string, (mask & 2) != 0 ? 0 : startIndex, (mask & 4) == 0 && ignoreCase);
    }

    public static int q0(CharSequence text, String string, int mask) {
        return StringsKt.lastIndexOf(text, string, StringsKt.getLastIndex(text), false);
    }
}
