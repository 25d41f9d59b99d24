// Stand-in for Google Analytics for Firebase's measurement internals (play-services-measurement, not served here),
// which the shrinker merged into pelsafen.ObjectWrapper: takes one logged event.
package measurement;

import android.os.Bundle;

public interface EventLogListener {
    void logEvent(String appId, String name, Bundle params);
}
