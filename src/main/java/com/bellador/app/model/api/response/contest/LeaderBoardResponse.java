/*
 * Gson-mapped leaderboard payload: the caller's own RankedMember entry, two RankedMember lists
 * named topRanks and stagedRanks, a title and a participant count. Every field has an unchecked
 * getter and setter, and each getter returns the stored object itself rather than a copy, so
 * changes made to a returned list show up in this response.
 */
package com.bellador.app.model.api.response.contest;

import java.util.ArrayList;

import com.google.gson.annotations.SerializedName;

public final class LeaderBoardResponse {
    @SerializedName("currentUserRank")
    private RankedMember currentUserRank;
    @SerializedName("stagedRanks")
    private ArrayList<RankedMember> stagedRanks;
    @SerializedName("title")
    private String title;
    @SerializedName("topRanks")
    private ArrayList<RankedMember> topRanks;
    @SerializedName("totalParticipants")
    private Integer totalParticipants;

    public final RankedMember getCurrentUserRank() {
        return this.currentUserRank;
    }

    public final ArrayList<RankedMember> getStagedRanks() {
        return this.stagedRanks;
    }

    public final String getTitle() {
        return this.title;
    }

    public final ArrayList<RankedMember> getTopRanks() {
        return this.topRanks;
    }

    public final Integer getTotalParticipants() {
        return this.totalParticipants;
    }

    public final void setCurrentUserRank(RankedMember currentUserRank) {
        this.currentUserRank = currentUserRank;
    }

    public final void setStagedRanks(ArrayList<RankedMember> stagedRanks) {
        this.stagedRanks = stagedRanks;
    }

    public final void setTitle(String title) {
        this.title = title;
    }

    public final void setTopRanks(ArrayList<RankedMember> topRanks) {
        this.topRanks = topRanks;
    }

    public final void setTotalParticipants(Integer totalParticipants) {
        this.totalParticipants = totalParticipants;
    }
}
