// Stand-in for the Instabug SDK's keyboard-observer provider contract (com.instabug.library:instabug-core, not
// served here): the one member that KeyboardObserverFactory implements and KeyboardDurationTracker calls.
package com.instabug.library.sessionV3.ratingDialogDetection;

import android.app.Activity;

public interface KeyboardObserverProvider {
    KeyboardVisibilityObserver createObserver(
            Activity activity,
            KeyboardVisibilityObserver.KeyboardVisibilityCallback keyboardCallback);
}
