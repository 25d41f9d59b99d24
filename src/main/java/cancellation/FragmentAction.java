/*
 * Runnable that performs one of several deferred actions on a SubscribeResultFragment, chosen by
 * actionId. Id 0 stops the fragment's animation from repeating and sets its retry count to 2; id 1
 * and every other id load the sample profile.
 */
package cancellation;

import kotlin.jvm.internal.Intrinsics;

public final class FragmentAction implements Runnable {
    public final int actionId;
    public final SubscribeResultFragment fragment;

    public FragmentAction(SubscribeResultFragment subscribeResultFragment, int i) {
        this.actionId = i;
        this.fragment = subscribeResultFragment;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.actionId;
        SubscribeResultFragment fragment = this.fragment;
        switch (i) {
            case 0: {
                Object companion = SubscribeResultFragment.DEFAULT_SCALE;
                // checkNotNullParameter throws NullPointerException if the fragment reference is
                // null, before any binding is touched.
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                fragment.getBinding().animationView.setRepeatCount(0);
                fragment.setRetryCount(2);
                return;
            }
            case 1: {
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Object companion = SubscribeResultFragment.DEFAULT_SCALE;
                fragment.loadSampleProfile();
                return;
            }
            default: {
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Object companion = SubscribeResultFragment.DEFAULT_SCALE;
                fragment.loadSampleProfile();
                return;
            }
        }
    }
}
