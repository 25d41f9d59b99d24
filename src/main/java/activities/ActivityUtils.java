package activities;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;

import app.util4.AppUtils;

/**
 * Activity helpers under the name ZaltevexPaymentBinding imports; the same as AppUtils'.
 */
public final class ActivityUtils {
    private ActivityUtils() {
    }

    public static FragmentActivity findActivity(Context context) {
        return AppUtils.asFragmentActivity(context);
    }

    public static boolean isAnimationDisabled(Context context) {
        return AppUtils.isAnimationDisabled(context);
    }
}
