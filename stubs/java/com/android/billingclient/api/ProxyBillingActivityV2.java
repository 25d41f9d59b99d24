// Stand-in for Play Billing's external-offer proxy activity (com.android.billingclient:billing, not served here): the
// receiver that takes the dialog's response code.
package com.android.billingclient.api;

import android.app.Activity;
import android.os.ResultReceiver;

public class ProxyBillingActivityV2 extends Activity {
    public ResultReceiver n;
}
