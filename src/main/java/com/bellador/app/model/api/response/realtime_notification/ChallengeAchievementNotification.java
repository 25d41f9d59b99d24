/*
 * Realtime notification payload describing an achievement tied to a contest and an event, with its
 * points, score and title, read by Gson from camel-case keys. Every field has a getter and a
 * setter, so the object can be built or adjusted in code as well as parsed.
 */
package com.bellador.app.model.api.response.realtime_notification;


import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

public final class ChallengeAchievementNotification {
    @SerializedName("achievementId")
    private int achievementId;
    @SerializedName("contestId")
    private int contestId;
    @SerializedName("eventId")
    private int eventId;
    @SerializedName("points")
    private int points;
    @SerializedName("score")
    private int score;
    /**
     * Starts as an empty string so getTitle has a non-null value until the parsed payload
     * overwrites it.
     */
    @SerializedName("title")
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
        // Rejects null with a Kotlin runtime exception, so the setter path never stores a null
        // title.
        Intrinsics.checkNotNullParameter(title, "<set-?>");
        this.title = title;
    }
}
