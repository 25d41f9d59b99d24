/*
 * Shared starting referral URL state, used before any link or error exists.
 */
package app.payment.flow;

public final class IdleUrlState extends ReferralUrlState {
    public static final IdleUrlState INSTANCE = new IdleUrlState();
}
