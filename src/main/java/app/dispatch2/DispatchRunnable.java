/*
 * Bundles a target object, a type code and one int so that a single deferred action can run later
 * through Runnable. run casts the target according to the type and passes the int on as a scroll
 * position, a notification id, an item id or a virtual view id.
 */
package app.dispatch2;

import androidx.recyclerview.widget.RecyclerView;
import androidx.work.impl.foreground.SystemForegroundService;

import com.google.android.gms.common.api.internal.x0_2;
import com.google.android.material.navigation.NavigationBarItemView;

import app.accessibility.AccessibilityHost;

public final class DispatchRunnable implements Runnable {
    public int type;
    public final Object target;
    public int argument;

    public DispatchRunnable(Object target, int pos, int type) {
        this.type = type;
        this.target = target;
        this.argument = pos;
    }


    // Runs the deferred action selected by type against the target.
    @Override
    public final void run() {
        // The type must match the target's class. The target is held as Object, so a mismatch
        // fails only when run is called, with a ClassCastException.
        switch (type) {
            case 0:
                ((RecyclerView) target).smoothScrollToPosition(argument);
                break;
            case 1:
                ((SystemForegroundService) target).e.cancel(argument);
                break;
            case 2:
                ((x0_2) target).g(argument);
                break;
            case 3:
                ((com.google.android.material.datepicker.k_2) target).Y.smoothScrollToPosition(argument);
                break;
            case 4:
                NavigationBarItemView navigationBarItemView = (NavigationBarItemView) target;
                int itemId = argument;
                int[] states = NavigationBarItemView.H;
                navigationBarItemView.i(itemId);
                break;
            // Any type outside 0 to 4 lands here, including the 5 set by the AccessibilityHost
            // constructors.
            default:
                ((AccessibilityHost) target).touchHelper.sendEventForVirtualView(argument, 4);
                break;
        }
    }

    /**
     * The int parameter is ignored, so the result is the same as calling the one-argument
     * constructor.
     */
    public DispatchRunnable(AccessibilityHost accessibilityHost, int i) {
        this(accessibilityHost);
    }

    public DispatchRunnable(CustomRecyclerView target, int pos) {
        type = 0;
        argument = pos;
        this.target = target;
    }

    /**
     * The -1 stored here becomes the virtual view id passed to sendEventForVirtualView in run.
     */
    public DispatchRunnable(AccessibilityHost accessibilityHost) {
        this.type = 5;
        this.target = accessibilityHost;
        this.argument = -1;
    }


}
