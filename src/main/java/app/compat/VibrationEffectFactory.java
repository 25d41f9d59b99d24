package app.compat;

import android.os.VibrationEffect;

/** The short tick the seek bars give when they snap to a bookmark (API 26+). */
public final class VibrationEffectFactory {
    private VibrationEffectFactory() {
    }

    public static VibrationEffect createDefault() {
        return VibrationEffect.createOneShot(5, VibrationEffect.DEFAULT_AMPLITUDE);
    }
}
