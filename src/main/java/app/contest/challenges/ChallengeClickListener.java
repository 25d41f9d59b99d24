package app.contest.challenges;

/**
 * Marks the screen that owns a challenge list. Its rows keep it and hand clicks to that screen,
 * so the type carries no methods.
 */
public interface ChallengeClickListener {
}
