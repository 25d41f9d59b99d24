/*
 * Invoked as a Kotlin no-argument function: when target is a Fragment whose activity is an
 * RtlBaseActivity, it hides that activity's loading view. A non-fragment target, a detached
 * fragment or another activity type does nothing.
 */
package app.contest;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.base.RtlBaseActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** Runs when a fragment's background work finishes: hides the loading view of its activity. */
public final class FragmentCallback implements Function0<Unit> {
    public final Object target;
    public final int kind;

    public FragmentCallback(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public Unit invoke() {
        if (target instanceof Fragment) {
            FragmentActivity activity = ((Fragment) target).getActivity();
            if (activity instanceof RtlBaseActivity) {
                ((RtlBaseActivity) activity).hideLoading();
            }
        }
        // Function0 must return a value, so the shared Unit instance stands in for none.
        return Unit.INSTANCE;
    }
}
