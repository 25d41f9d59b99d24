package app.contest.challenges;

/** Common parent of the ChallengesState events and states of this package; each subclass carries its own data. */
public abstract class ChallengesState {
}
