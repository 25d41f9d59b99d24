package tracking;

import com.adjust.sdk.OnAdidReadListener;

import ads.AdIds;

/** Keeps the Adjust id once read (kind 1), beside the Google ad id read before it. */
public final class AdIdCallback implements OnAdidReadListener {
    public final String googleAdId;
    public final int kind;

    public AdIdCallback(String googleAdId, int kind) {
        this.googleAdId = googleAdId;
        this.kind = kind;
    }

    @Override
    public void onAdidRead(String adid) {
        AdIds.adId = adid;
    }
}
