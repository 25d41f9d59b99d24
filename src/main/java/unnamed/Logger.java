package unnamed;

import logging.AppLogger;
import logging.Logger2;

/** The app's debug log (AppLogger's Logger2) under the static tag(...) call these screens make. */
public final class Logger {
    private Logger() {
    }

    /** The log, with tag on its next line. */
    public static Logger2 tag(String tag) {
        return AppLogger.logger.tag(tag);
    }
}
