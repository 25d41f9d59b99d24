package app.renlatix;

/**
 * What PaymentReminderFragment.hideWithAnimation runs after its fade-out: a DismissAction, whose
 * index picks the deep link to follow (DispatchTask kind 12 does the work).
 */
public interface DismissCallback {
}
