package lp;

import android.os.Bundle;

/**
 * Stand-in for the crash reporter's (Firebase Crashlytics, not served) controller under its minified
 * name: k is its analytics event sink, h logs a fatal-crash event bundle. Records nothing.
 */
public class m_2 {
    public final EventSink k = new EventSink();

    public static final class EventSink {
        public void h(Bundle bundle) {
        }
    }
}
