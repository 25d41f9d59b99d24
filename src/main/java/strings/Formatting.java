package strings;

import com.google.common.base.Strings;

/** Guava's lenient "%s" formatting, under the name the check helpers use. */
public final class Formatting {
    private Formatting() {
    }

    public static String format(String template, Object... args) {
        return Strings.lenientFormat(template, args);
    }
}
