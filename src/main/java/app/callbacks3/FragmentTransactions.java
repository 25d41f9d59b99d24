package app.callbacks3;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.a_2;

/**
 * Begins fragment transactions: every form below is manager.beginTransaction(), handed out as the record a_2.
 * The manager is passed twice (receiver and argument) at every call site.
 */
public final class FragmentTransactions {
    private FragmentTransactions() {
    }

    public static a_2 beginTransaction(FragmentManager receiver, FragmentManager manager) {
        return new a_2(manager);
    }

    public static a_2 begin(FragmentManager receiver, FragmentManager manager) {
        return new a_2(manager);
    }

    public static a_2 newTransaction(FragmentManager receiver, FragmentManager manager) {
        return new a_2(manager);
    }

    public static a_2 newBackStackRecord(FragmentManager receiver, FragmentManager manager) {
        return new a_2(manager);
    }

    public static a_2 create(FragmentManager receiver, FragmentManager manager) {
        return new a_2(manager);
    }

    /** Kotlin's == on two values (null-safe equals). */
    public static boolean matches(Object first, Object second) {
        return java.util.Objects.equals(first, second);
    }

    /** Ordinal of an enum the compiler turned into an int (ordinal + 1). */
    public static int ordinal(int value) {
        return value - 1;
    }

    /** The values of an enum the compiler turned into ints: 1..count (ordinal + 1). */
    public static int[] allModes(int count) {
        int[] values = new int[count];
        for (int i = 0; i < count; i++) {
            values[i] = i + 1;
        }
        return values;
    }

    /** Kotlin's string template of four parts. */
    public static String concat(String first, Object second, String third, Object fourth) {
        return first + second + third + fourth;
    }

    /** A range message of four parts, such as "index: 3, size: 2". */
    public static String describeRange(String first, int second, String third, int fourth) {
        return concat(first, second, third, fourth);
    }

    /** Kotlin's string template of four string parts. */
    public static String join(String first, String second, String third, String fourth) {
        return first + second + third + fourth;
    }
}
