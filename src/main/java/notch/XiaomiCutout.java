package notch;

import android.view.Window;

import rom.SystemProps;

/** MIUI before Android P: the system property ro.miui.notch is 1 on devices with a notch. */
public final class XiaomiCutout extends Cutout {
    @Override
    public boolean hasCutout(Window window) {
        return "1".equals(SystemProps.get("ro.miui.notch"));
    }
}
