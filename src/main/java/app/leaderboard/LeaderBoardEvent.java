package app.leaderboard;

/** Common parent of the LeaderBoardEvent events and states of this package; each subclass carries its own data. */
public abstract class LeaderBoardEvent {
}
