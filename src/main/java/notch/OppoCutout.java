package notch;

import android.view.Window;

/** Oppo before Android P: the system feature com.oppo.feature.screen.heteromorphism marks a notch. */
public final class OppoCutout extends Cutout {
    @Override
    public boolean hasCutout(Window window) {
        return window.getContext().getPackageManager().hasSystemFeature("com.oppo.feature.screen.heteromorphism");
    }
}
