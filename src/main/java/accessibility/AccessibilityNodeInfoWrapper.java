package accessibility;

import android.view.accessibility.AccessibilityNodeInfo;

import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

/** The node info that semantics are written into; AndroidX's AccessibilityNodeInfoCompat under this name. */
public class AccessibilityNodeInfoWrapper extends AccessibilityNodeInfoCompat {
    @SuppressWarnings("deprecation")
    public AccessibilityNodeInfoWrapper(AccessibilityNodeInfo info) {
        super(info);
    }
}
