package app.common;

/**
 * Companion of the contest screens (about, challenges, transactions, leaderboard, referral): the
 * argument key under which each one receives its ContestDetails.
 */
public final class BooleanStrings {
    public static final String CONTEST_ARG = "contestArg";

    public final int kind;

    public BooleanStrings(int kind, int unused) {
        this.kind = kind;
    }

    public String argumentKey() {
        return CONTEST_ARG;
    }

    public String getArgKey() {
        return CONTEST_ARG;
    }

    public String contestArgKey() {
        return CONTEST_ARG;
    }
}
