/*
 * FragmentLauncher that keeps no registrations. launch posts one task built from the consumer to
 * the given executor, and bind only null-checks its callback.
 */
package window;

import android.app.Activity;

import androidx.fragment.app.i0_2;

import app.nav.FragmentLauncher;

import executors.TaskExecutor;

import listeners.LayoutListener;

import runtime.Intrinsics;

public final class NoOpWindowLayoutTracker implements FragmentLauncher {
    @Override
    public final void launch(Activity activity, TaskExecutor executor,
            i0_2 consumer) {
        Intrinsics.checkNotNullParameter(activity, "context");
        executor.execute(new androidx.activity.d_2(consumer, 22));
    }

    @Override
    public final void bind(LayoutListener callback) {
        // Nothing was recorded by launch, so there is nothing to remove.
        Intrinsics.checkNotNullParameter(callback, "callback");
    }
}
