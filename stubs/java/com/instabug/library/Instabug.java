// Stand-in for the Instabug bug-reporting SDK (com.instabug.library:instabug), which no registry here serves.
// Only the static members the app's start and reader code call. Nothing is reported anywhere; tags
// and user events are kept in memory only.
package com.instabug.library;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class Instabug {
    private static ReproConfigurations reproConfigurations;
    private static final List<String> tags = Collections.synchronizedList(new ArrayList<>());

    private Instabug() {
    }

    public static void setReproConfigurations(ReproConfigurations configurations) {
        reproConfigurations = configurations;
    }

    public static void addTags(String... newTags) {
        Collections.addAll(tags, newTags);
    }

    public static void resetTags() {
        tags.clear();
    }

    public static void logUserEvent(String name) {
    }
}
