package com.bellador.app.model.api.response.realtime_notification;


import kotlin.jvm.internal.Intrinsics;
import xr.c_2;

/**
 * Int fields read 0 when never set. The title starts as an empty string rather than null.
 */
public final class ChallengeAchievementNotification {
    @c_2("achievementId")
    private int achievementId;
    @c_2("contestId")
    private int contestId;
    @c_2("eventId")
    private int eventId;
    @c_2("points")
    private int points;
    @c_2("score")
    private int score;
    @c_2("title")
    private String title = "";

    public final int getAchievementId() {
        return this.achievementId;
    }

    public final int getContestId() {
        return this.contestId;
    }

    public final int getEventId() {
        return this.eventId;
    }

    public final int getPoints() {
        return this.points;
    }

    public final int getScore() {
        return this.score;
    }

    public final String getTitle() {
        return this.title;
    }

    public final void setAchievementId(int achievementId) {
        this.achievementId = achievementId;
    }

    public final void setContestId(int contestId) {
        this.contestId = contestId;
    }

    public final void setEventId(int eventId) {
        this.eventId = eventId;
    }

    public final void setPoints(int points) {
        this.points = points;
    }

    public final void setScore(int score) {
        this.score = score;
    }

    public final void setTitle(String title) {
        Intrinsics.checkNotNullParameter(title, "<set-?>");
        this.title = title;
    }
}
