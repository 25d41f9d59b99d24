// Stand-in for the Instabug SDK's announcements cache (com.instabug.library:instabug-survey), which no registry
// here serves. The cache is in memory.
package com.instabug.survey.announcements.cache;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class AnnouncementsCache {
    private static final List<Object> ANNOUNCEMENTS = new CopyOnWriteArrayList<>();

    private AnnouncementsCache() {
    }

    public static List<Object> getAll() {
        return ANNOUNCEMENTS;
    }

    public static void clear() {
        ANNOUNCEMENTS.clear();
    }
}
