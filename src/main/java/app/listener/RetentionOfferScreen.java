package app.listener;

/**
 * Marks the retention-offer screen (RedeemOneMonthFragment) as the owner that the offer request's
 * callbacks report to; they cast it back to that screen, so the type carries no methods.
 */
public interface RetentionOfferScreen {
}
