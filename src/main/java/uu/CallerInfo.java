package uu;

import android.os.Parcel;

import java.util.HashSet;
import java.util.Map;

/**
 * Small helpers shared by generated schema checks, parcel writers and log lines.
 */
public final class CallerInfo {
    private CallerInfo() {
    }

    /** Puts the last column into the map and returns the (empty) foreign-key set of the table. */
    public static <K, V> HashSet putAndNewSet(Map<K, V> columns, K name, V column, int foreignKeyCount) {
        columns.put(name, column);
        return new HashSet(foreignKeyCount);
    }

    public static String concat(String first, Object second, String third, Object fourth) {
        return first + second + third + fourth;
    }

    /** Name of the method depth frames up the calling thread's stack, or "" when there is none. */
    public static String callerAt(int depth) {
        StackTraceElement[] trace = Thread.currentThread().getStackTrace();
        if (depth < 0 || depth >= trace.length) {
            return "";
        }
        StackTraceElement element = trace[depth];
        return element.getClassName() + "." + element.getMethodName();
    }

    /** Writes the presence flag, then the value as an int (1 or 0). */
    public static void writeBoolean(Parcel out, int flag, Boolean value) {
        out.writeInt(flag);
        out.writeInt(value ? 1 : 0);
    }

    /** Writes the presence flag, then the value. */
    public static void writeInteger(Parcel out, int flag, Integer value) {
        out.writeInt(flag);
        out.writeInt(value);
    }
}
