package app.payment.flow;

/** Common parent of the referral view model's urlState values (IdleUrlState, ReferralUrlGenerated, ReferralUrlGeneratedError). */
public abstract class ReferralUrlState {
}
