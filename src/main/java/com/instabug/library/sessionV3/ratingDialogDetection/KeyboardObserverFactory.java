/*
 * Builds a KeyboardVisibilityObserver for the given activity and callback. The observer attaches
 * itself on construction, so each call installs a new inset listener.
 */
package com.instabug.library.sessionV3.ratingDialogDetection;

import android.app.Activity;

import kotlin.jvm.internal.Intrinsics;

public final class KeyboardObserverFactory implements KeyboardObserverProvider {

    @Override
    public KeyboardVisibilityObserver createObserver(
            Activity activity,
            KeyboardVisibilityObserver.KeyboardVisibilityCallback keyboardCallback) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(keyboardCallback, "keyboardCallback");

        return new KeyboardVisibilityObserver(activity, keyboardCallback);
    }
}
