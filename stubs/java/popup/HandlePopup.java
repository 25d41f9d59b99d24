// Stand-in for the Firebase app registry (com.google.firebase:firebase-common's FirebaseApp), which no
// registry here serves, under the name MainApplication uses. It only records that the default app was set up.
package popup;

import android.content.Context;

public final class HandlePopup {
    private static Context defaultContext;

    private static final HandlePopup DEFAULT = new HandlePopup();

    private HandlePopup() {
    }

    /** The default app; throws IllegalStateException until showPopup has set it up. */
    public static synchronized HandlePopup getInstance() {
        checkInitialized();
        return DEFAULT;
    }

    /** Throws IllegalStateException until showPopup has set up the default app. */
    public static synchronized void checkInitialized() {
        if (defaultContext == null) {
            throw new IllegalStateException("Default FirebaseApp is not initialized in this process");
        }
    }

    /** Sets up the default app with the application context; later calls keep the first one. */
    public static synchronized void showPopup(Context context) {
        if (defaultContext == null && context != null) {
            defaultContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        }
    }
}
