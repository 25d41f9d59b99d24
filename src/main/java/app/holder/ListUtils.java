package app.holder;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;

/** Activity state checks. */
public final class ListUtils {
    private ListUtils() {
    }

    /** True until the activity's lifecycle reaches DESTROYED. */
    public static boolean isActivityAlive(FragmentActivity activity) {
        return activity.getLifecycle().getCurrentState() != Lifecycle.State.DESTROYED;
    }
}
