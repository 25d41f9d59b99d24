/*
 * Holds two int frequency codes as compile-time constants; the private constructor makes INSTANCE
 * the only object ever created.
 */
package com.bellador.app.model.api.response.contest;

public final class ChallengeFrequency {

    public static final int dailyChallenge = 2;
    public static final int oneTimeChallenge = 1;
    public static final ChallengeFrequency INSTANCE = new ChallengeFrequency();

    private ChallengeFrequency(){}
}
