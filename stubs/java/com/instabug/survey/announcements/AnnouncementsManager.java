// Stand-in for the Instabug SDK's announcements manager (com.instabug.library:instabug-survey), which no registry
// here serves. There is no backend to fetch announcements from.
package com.instabug.survey.announcements;

public final class AnnouncementsManager {
    private AnnouncementsManager() {
    }

    public static void refresh() {
    }
}
