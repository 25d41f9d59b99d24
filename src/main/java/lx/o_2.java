package lx;

import kotlin.text.StringsKt;

/** kotlin.text's number parsing under the name R8 gave it: e0 = toLongOrNull. */
public final class o_2 {
    private o_2() {
    }

    public static Long e0(String text) {
        return StringsKt.toLongOrNull(text);
    }
}
