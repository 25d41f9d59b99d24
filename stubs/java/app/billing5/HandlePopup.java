// Stand-in for Play Billing's result (com.android.billingclient:billing's BillingResult), which no
// registry here serves, under the name the app's files use: a response code and its message.
package app.billing5;

public final class HandlePopup {
    public final int responseCode;
    public final String debugMessage;

    public HandlePopup(int responseCode, String debugMessage) {
        this.responseCode = responseCode;
        this.debugMessage = debugMessage;
    }
}
