package lx;

import java.util.List;
import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function1;

/**
 * R8 merged Kotlin's Intrinsics (the members inherited from tw.Intrinsics) with kotlin.collections.ArraysKt:
 * m = copyOfRange's toIndex check, Z/U/L = asList, P = joinToString of the bytes with no separator.
 */
public final class m_2 extends tw.Intrinsics {
    private m_2() {
    }

    public static void m(int toIndex, int size) {
        ArraysKt.copyOfRangeToIndexCheck(toIndex, size);
    }

    public static List Z(Object[] array) {
        return ArraysKt.asList(array);
    }

    public static List L(Object[] array) {
        return ArraysKt.asList(array);
    }

    public static List<Byte> U(byte[] array) {
        return ArraysKt.asList(array);
    }

    public static String P(byte[] array, Function1 transform) {
        return ArraysKt.joinToString(array, "", "", "", -1, "...", transform);
    }
}
