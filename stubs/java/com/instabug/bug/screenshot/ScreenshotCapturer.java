// Stand-in for the Instabug SDK's bug-report screenshot capturer (com.instabug.library:instabug-bug), which no
// registry here serves. The SDK's capturer is not here: no screen is captured and the done callback runs at once.
package com.instabug.bug.screenshot;

import android.app.Activity;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class ScreenshotCapturer {
    public static void captureScreens(ScreenshotCapturer capturer, List<?> screens, Activity activity, Function0<Unit> onDone) {
        onDone.invoke();
    }
}
