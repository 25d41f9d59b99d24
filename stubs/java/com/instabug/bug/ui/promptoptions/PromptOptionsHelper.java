// Stand-in for part of the Instabug SDK (com.instabug.library:instabug*), which no registry here serves: opens the screen a prompt option leads to.
package com.instabug.bug.ui.promptoptions;

import android.app.Activity;
import android.content.Intent;

public final class PromptOptionsHelper {
    private PromptOptionsHelper() {
    }

    public static void startIntent(Activity activity, Intent intent) {
        activity.startActivity(intent);
    }
}
