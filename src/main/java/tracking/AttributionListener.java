package tracking;

import com.adjust.sdk.AdjustAttribution;
import com.adjust.sdk.OnAttributionReadListener;

import attribution.AdjustManager;

/** Keeps the attribution Adjust reads back, for the attribution collectors to send on. */
public final class AttributionListener implements OnAttributionReadListener {
    @Override
    public void onAttributionRead(AdjustAttribution attribution) {
        AdjustManager.attribution = attribution;
    }
}
