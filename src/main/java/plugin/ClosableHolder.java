package plugin;

import messages.AppOptions;

/** The core plugin's holder: turns an app's options into the options message. */
public class ClosableHolder {
    public static AppOptions toOptions(Object options) {
        AppOptions result = new AppOptions();
        result.source = options;
        return result;
    }
}
