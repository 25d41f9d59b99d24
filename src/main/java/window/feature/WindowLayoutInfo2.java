/*
 * Wraps a list of display features. Two instances are equal only when both are exactly this class
 * and hold equal lists.
 */
package window.feature;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import kotlin.collections.CollectionsKt;

public final class WindowLayoutInfo2 {
    public final List displayFeatures;

    public WindowLayoutInfo2(List list) {
        this.displayFeatures = list;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Compares the exact classes rather than using instanceof, so a subclass instance is never
        // equal.
        if (obj == null || !Intrinsics.areEqual(WindowLayoutInfo2.class, obj.getClass())) {
            return false;
        }
        return Intrinsics.areEqual(this.displayFeatures, ((WindowLayoutInfo2) obj).displayFeatures);
    }

    public final int hashCode() {
        return this.displayFeatures.hashCode();
    }

    public final String toString() {
        // A limit of -1 means no truncation, so features A and B print as "WindowLayoutInfo{
        // DisplayFeatures[A, B] }".
        return CollectionsKt.joinToString(this.displayFeatures, ", ", "WindowLayoutInfo{ DisplayFeatures[", "] }", -1, "...", null);
    }
}
