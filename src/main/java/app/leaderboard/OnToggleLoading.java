/*
 * Event that tells the leaderboard screen to show or hide its loading indicator, compared by its
 * flag alone.
 */
package app.leaderboard;

import app.session.StringUtils;

public final class OnToggleLoading extends LeaderBoardEvent {
    public final boolean isShow;

    // ======================================================
    // Data class implementation: OnToggleLoading
    // ======================================================

    public OnToggleLoading(boolean isShow) {
        this.isShow = isShow;
    }

    public final boolean equals(Object other) {

        if (this == other) {
            return true;
        }
        if (!(other instanceof OnToggleLoading)) {
            return false;
        }
        OnToggleLoading onToggleLoading = (OnToggleLoading) other;
        return isShow == onToggleLoading.isShow;
    }

    public final int hashCode() {
        int flag = isShow ? 1 : 0;
        // Both branches yield the flag itself, so true hashes to 1 and false to 0, matching equals
        // on isShow.
        return flag == 1 ? 1 : flag;
    }

    public final String toString() {

        return StringUtils.appendBoolean(new StringBuilder("OnToggleLoading(isShow="), isShow, ")");
    }
}
