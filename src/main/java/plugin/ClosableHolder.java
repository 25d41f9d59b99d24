package plugin;

import android.content.Context;

import messages.AppOptions;

/** The core plugin's holder: turns an app's options into the options message. */
public class ClosableHolder {
    /** The application context that the plugin creates app instances with. */
    public Context context;

    public static AppOptions toOptions(Object options) {
        AppOptions result = new AppOptions();
        result.source = options;
        return result;
    }
}
