// Stand-in for the Instabug APM SDK's class helper (com.instabug.library:instabug-apm), which no registry here serves.
package com.instabug.apm.util;

public final class ClassUtils {
    private ClassUtils() {
    }

    public static String getSimpleClassName(Class<?> type) {
        return type == null ? "" : type.getSimpleName();
    }
}
