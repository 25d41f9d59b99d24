/*
 * Event with no fields, used as the shared starting value of the leaderboard state flow.
 */
package app.leaderboard;

public final class OnLeaderBoardRequest extends LeaderBoardEvent {
    public static final OnLeaderBoardRequest instance = new OnLeaderBoardRequest();
}
