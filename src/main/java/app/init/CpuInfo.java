/*
 * Holds lazily computed device facts and reports the CPU architecture. Each Lazy field defers its
 * check until first read and caches the result. getArchitecture prefers the os.arch system
 * property and falls back to the first supported ABI.
 */
package app.init;

import android.os.Build;


import kotlin.Lazy;
import kotlin.LazyKt;

import runtime.Intrinsics;

public abstract class CpuInfo {

    public static final Lazy accessibilityServices = LazyKt.lazy(DeviceCheck2.ACCESSIBILITY_SERVICES);

    public static final Lazy accessibilityOn = LazyKt.lazy(DeviceCheck2.ACCESSIBILITY_ON);

    public static final Lazy platform = LazyKt.lazy(DeviceCheck2.PLATFORM);

    public static String getArchitecture() {
        try {
            // If the property is absent or reading it throws, the first entry of
            // Build.SUPPORTED_ABIS is used instead.
            String property = System.getProperty("os.arch");
            if (property == null) {
                property = Build.SUPPORTED_ABIS[0];
            }
            Intrinsics.checkNotNullExpressionValue(property, "{\n            System.get…PPORTED_ABIS[0]\n        }");
            return property;
        } catch (Exception e) {
            String abi = Build.SUPPORTED_ABIS[0];
            Intrinsics.checkNotNullExpressionValue(abi, "{\n            Build.SUPPORTED_ABIS[0]\n        }");
            return abi;
        }
    }

    public static boolean hasAccessibilityServices() {
        // The first call runs the accessibility-services check; later calls return the cached
        // Boolean.
        return ((Boolean) accessibilityServices.getValue()).booleanValue();
    }
}
