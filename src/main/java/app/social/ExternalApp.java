package app.social;

/**
 * Outside apps the app hands content to, by package name.
 */
public enum ExternalApp {
    SHARE_APP("com.facebook.katana");

    public final String packageName;

    ExternalApp(String packageName) {
        this.packageName = packageName;
    }
}
