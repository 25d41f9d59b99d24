package app.blocking;

import android.content.Context;

import app.callbacks3.RiskScore;

/**
 * One check run against a shared RiskScore; isTriggered decides whether its recorded reasons set
 * the evaluation's blocked flag.
 */
public interface Rater {
    boolean isTriggered();

    void rate(Context context, RiskScore riskScore);
}
