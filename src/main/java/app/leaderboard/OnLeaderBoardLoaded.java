/*
 * Event carrying the loaded leaderboard response; equality, hash and text are all based on that
 * one response.
 */
package app.leaderboard;

import com.bellador.app.model.api.response.contest.LeaderBoardResponse;

import kotlin.jvm.internal.Intrinsics;

public final class OnLeaderBoardLoaded extends LeaderBoardEvent {
    public LeaderBoardResponse leaderBoardResponse;

    // ======================================================
    // Data class implementation: OnLeaderBoardLoaded
    // ======================================================

    public final boolean equals(Object other) {

        if (this == other) {
            return true;
        }
        if (!(other instanceof OnLeaderBoardLoaded)) {
            return false;
        }
        OnLeaderBoardLoaded onLeaderBoardLoaded = (OnLeaderBoardLoaded) other;
        // areEqual is null-safe, so two events that both hold a null response are equal.
        return Intrinsics.areEqual(leaderBoardResponse, onLeaderBoardLoaded.leaderBoardResponse);
    }

    public final int hashCode() {
        // The response must be non-null here; a null response throws NullPointerException.
        return leaderBoardResponse.hashCode();
    }

    public final String toString() {
        // String concatenation prints a null response as null rather than failing.
        return "OnLeaderBoardLoaded(leaderBoardResponse=" + leaderBoardResponse + ")";
    }
}
