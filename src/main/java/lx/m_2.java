package lx;

import java.util.List;
import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function1;

/**
 * R8 merged Kotlin's Intrinsics (the members inherited from tw.Intrinsics) with kotlin.collections.ArraysKt:
 * Z/U = asList, P = joinToString of the bytes with no separator.
 */
public final class m_2 extends tw.Intrinsics {
    private m_2() {
    }

    public static List Z(Object[] array) {
        return ArraysKt.asList(array);
    }

    public static List<Byte> U(byte[] array) {
        return ArraysKt.asList(array);
    }

    public static String P(byte[] array, Function1 transform) {
        return ArraysKt.joinToString(array, "", "", "", -1, "...", transform);
    }
}
