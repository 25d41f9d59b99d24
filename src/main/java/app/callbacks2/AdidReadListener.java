/*
 * Receives the adid from the Adjust SDK and acts on it by kind, with an untyped value whose
 * expected type depends on that kind. Kind 0 copies the adid to the clipboard through the settings
 * activity. Other kinds save it in the static AdIds.adId and pass a string built from value and
 * the adid to xy.c_2.a.c.
 */
package app.callbacks2;

import com.bellador.app.ui.activities.setting.NewSettingsActivity;
import com.adjust.sdk.OnAdidReadListener;

import ads.AdIds;


import app.callbacks3.FragmentTransactions;

import app.clipboard.ClipboardUtils;
import kotlin.jvm.internal.Intrinsics;

public final class AdidReadListener implements OnAdidReadListener {
    // 0: copy the adid from the settings screen, otherwise: store and log it
    public final int kind;
    public final Object value;

    public AdidReadListener(Object obj, int i) {
        this.kind = i;
        this.value = obj;
    }

    @Override
    public final void onAdidRead(String adid) {
        int i = this.kind;
        Object obj = this.value;
        switch (i) {
            case 0:
                // Here value must be the NewSettingsActivity, or the cast throws
                // ClassCastException; the two checks below throw if it or the adid is null.
                NewSettingsActivity newSettingsActivity = (NewSettingsActivity) obj;
                int defaultOptionId = NewSettingsActivity.defaultOptionId;
                Intrinsics.checkNotNullParameter(newSettingsActivity, "this$0");
                Intrinsics.checkNotNullExpressionValue(adid, "it");
                ClipboardUtils.copyToClipboard(newSettingsActivity, adid, "Coppied!");
                return;
            default:
                String str2 = (String) obj;
                AdIds.adId = adid;
                xy.c_2.a.c(FragmentTransactions.concat("AdjustX ", str2, "  ", adid));
                return;
        }
    }
}
