package tw;

import android.content.Context;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityManager;

/**
 * R8 merged Kotlin's Intrinsics (the members inherited from tw.Intrinsics) with a few stdlib members and one app
 * helper: D = trimIndent, m = copyOfRange's toIndex check, A = stringPlus, a = spoken announcement of a message.
 */
public final class m_2 extends Intrinsics {
    private m_2() {
    }

    public static String D(String text) {
        return kotlin.text.StringsKt.trimIndent(text);
    }

    public static void m(int toIndex, int size) {
        kotlin.collections.ArraysKt.copyOfRangeToIndexCheck(toIndex, size);
    }

    public static String A(String first, Object second) {
        return kotlin.jvm.internal.Intrinsics.stringPlus(first, second);
    }

    /** Has the accessibility service (TalkBack) speak the message when one is on. */
    public static void a(Context context, String message) {
        AccessibilityManager manager = context == null ? null
                : (AccessibilityManager) context.getSystemService(Context.ACCESSIBILITY_SERVICE);
        if (manager == null || !manager.isEnabled()) {
            return;
        }
        AccessibilityEvent event = AccessibilityEvent.obtain(AccessibilityEvent.TYPE_ANNOUNCEMENT);
        event.getText().add(message);
        manager.sendAccessibilityEvent(event);
    }
}
