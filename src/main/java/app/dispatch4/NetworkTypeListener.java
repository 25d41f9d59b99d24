/*
 * Receives telephony display-info changes and passes a state to its ActionStateStore: override
 * types 3, 4 and 5 give 10, and any other type gives 5. notifyState calls back only when the
 * stored value changes.
 */
package app.dispatch4;

import android.telephony.TelephonyCallback;
import android.telephony.TelephonyDisplayInfo;

public final class NetworkTypeListener extends TelephonyCallback implements TelephonyCallback.DisplayInfoListener {
    public final ActionStateStore owner;

    public NetworkTypeListener(ActionStateStore owner) {
        this.owner = owner;
    }

    @Override
    public final void onDisplayInfoChanged(TelephonyDisplayInfo telephonyDisplayInfo) {
        boolean z;
        int overrideNetworkType = telephonyDisplayInfo.getOverrideNetworkType();
        if (overrideNetworkType == 3 || overrideNetworkType == 4 || overrideNetworkType == 5) {
            z = true;
        } else {
            z = false;
        }
        ActionStateStore.notifyState(this.owner, z ? 10 : 5);
    }
}
