/*
 * One leaderboard entry read by Gson: member id, display name, rank and score, each with a plain
 * getter and setter.
 */
package com.bellador.app.model.api.response.contest;

import com.google.gson.annotations.SerializedName;

public final class RankedMember {
    @SerializedName("memberId")
    private long memberId;
    @SerializedName("memberName")
    private String memberName;
    @SerializedName("rank")
    private int rank;
    @SerializedName("score")
    private int score;

    public final long getMemberId() {
        return this.memberId;
    }

    public final String getMemberName() {
        return this.memberName;
    }

    public final int getRank() {
        return this.rank;
    }

    public final int getScore() {
        return this.score;
    }

    public final void setMemberId(long memberId) {
        this.memberId = memberId;
    }

    public final void setMemberName(String memberName) {
        this.memberName = memberName;
    }

    public final void setRank(int rank) {
        this.rank = rank;
    }

    public final void setScore(int score) {
        this.score = score;
    }
}
