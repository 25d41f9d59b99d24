package text;

import kotlin.text.StringsKt;

/** Kotlin's number parsing of strings (kotlin.text): null where the text is no such number. */
public final class StringNumbersKt {
    private StringNumbersKt() {
    }

    public static Integer toIntOrNull(String text) {
        return StringsKt.toIntOrNull(text);
    }

    public static Long toLongOrNull(String text) {
        return StringsKt.toLongOrNull(text);
    }
}
