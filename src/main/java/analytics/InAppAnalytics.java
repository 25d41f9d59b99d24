package analytics;

import java.util.ArrayList;
import java.util.List;

import logging.AppLogger;

/** The in-app record of the screens and components that were opened, newest last. */
public final class InAppAnalytics {
    public static final List<String> screens = new ArrayList<>();

    /** Records a screen (a class name) as opened. */
    public static synchronized void logScreen(String name) {
        screens.add(name);
        AppLogger.logger.debug("InAppAnalytics screen " + name);
    }

    /** Records a component (a class name) that started with the home screen. */
    public static void register(String name) {
        logScreen(name);
    }
}
