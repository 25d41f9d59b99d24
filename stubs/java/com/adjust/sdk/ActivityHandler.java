// Stand-in for the Adjust SDK's ActivityHandler (com.adjust.sdk:adjust-android, not served here).
package com.adjust.sdk;

/** Stand-in: Adjust's session handler, which sends nothing here. */
public class ActivityHandler {
    public boolean foreground;

    /** The handler's foreground timer task: marks the app as in the foreground. */
    public static void b(ActivityHandler handler) {
        handler.foreground = true;
    }
}
