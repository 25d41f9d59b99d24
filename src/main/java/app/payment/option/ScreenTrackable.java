package app.payment.option;

/**
 * A screen that names itself for analytics; the payment option rows hold their host screen under
 * this type.
 */
public interface ScreenTrackable {
    String getScreenName();
}
