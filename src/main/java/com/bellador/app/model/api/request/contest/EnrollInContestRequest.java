/*
 * Mutable Gson body for a contest enrollment choice; getters and setters let the contest id and
 * participation flag be read or changed before the object is serialized.
 */
package com.bellador.app.model.api.request.contest;

import com.google.gson.annotations.SerializedName;

public final class EnrollInContestRequest {
    /**
     * These keys are lowerCamelCase, unlike the capitalized keys used by the other request bodies.
     */
    @SerializedName(value = "contestId")
    private int contestId;
    @SerializedName(value = "wantsToParticipate")
    private boolean wantsToParticipate;

    public EnrollInContestRequest(int contestId, boolean wantsToParticipate) {
        this.contestId = contestId;
        this.wantsToParticipate = wantsToParticipate;
    }

    public final int getContestId() {
        return this.contestId;
    }

    public final boolean getWantsToParticipate() {
        return this.wantsToParticipate;
    }

    public final void setContestId(int contestId) {
        this.contestId = contestId;
    }

    public final void setWantsToParticipate(boolean wantsToParticipate) {
        this.wantsToParticipate = wantsToParticipate;
    }
}
