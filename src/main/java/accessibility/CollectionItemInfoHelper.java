/*
 * Static pass-through to AndroidX's CollectionItemInfoCompat.obtain, taking the row and column
 * index and span and the heading and selected flags in the same order.
 */
package accessibility;

import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

/** Hands on to AndroidX's CollectionItemInfoCompat.obtain. */
public final class CollectionItemInfoHelper {
    private CollectionItemInfoHelper() {
    }

    public static AccessibilityNodeInfoCompat.CollectionItemInfoCompat obtain(int rowIndex, int rowSpan, int columnIndex,
            int columnSpan, boolean heading, boolean selected) {
        return AccessibilityNodeInfoCompat.CollectionItemInfoCompat.obtain(rowIndex, rowSpan, columnIndex, columnSpan,
                heading, selected);
    }
}
