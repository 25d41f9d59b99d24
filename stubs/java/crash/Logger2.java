// Stand-in for Firebase Crashlytics (com.google.firebase:firebase-crashlytics), which no registry here
// serves, under the second name the app's files use for it; it hands each non-fatal report on to
// crash.CrashReporter, the Crashlytics stand-in. Nothing is uploaded.
package crash;

public final class Logger2 {
    private static final Logger2 INSTANCE = new Logger2();

    private Logger2() {
    }

    public static Logger2 getInstance() {
        return INSTANCE;
    }

    /** Records a non-fatal exception. */
    public void log(Throwable throwable) {
        CrashReporter.report(throwable);
    }
}
