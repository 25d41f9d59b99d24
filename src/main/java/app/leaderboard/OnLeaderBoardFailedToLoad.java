/*
 * Event carrying a failure message for the leaderboard, with value equality based on that message
 * alone.
 */
package app.leaderboard;

import a0.ComponentHelper;

import kotlin.jvm.internal.Intrinsics;

public final class OnLeaderBoardFailedToLoad extends LeaderBoardEvent {
    public String error;

    // ======================================================
    // Data class implementation: OnLeaderBoardFailedToLoad
    // ======================================================

    public final boolean equals(Object other) {

        if (this == other) {
            return true;
        }
        if (!(other instanceof OnLeaderBoardFailedToLoad)) {
            return false;
        }
        OnLeaderBoardFailedToLoad onLeaderBoardFailedToLoad = (OnLeaderBoardFailedToLoad) other;
        // areEqual allows null on either side, so two events whose messages are both null count as
        // equal.
        return Intrinsics.areEqual(error, onLeaderBoardFailedToLoad.error);
    }

    public final int hashCode() {
        // error must be non-null before hashing; a null message throws NullPointerException.
        return error.hashCode();
    }

    public final String toString() {
        return ComponentHelper.finishString(new StringBuilder("OnLeaderBoardFailedToLoad(error="), error, ")");
    }
}
