/*
 * An alert dialog that sends the user to the subscription flow for the action source it was opened
 * with. onCreate reads that source from the arguments built by SubscribePrompt, and
 * onPositiveAction passes it to AppNavigator. On each resume, the host's mini player view is
 * passed to g_2.Y.
 */
package app.playlist;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import app.basefragment.BelladorAlertDialog;
import app.base.RtlBaseActivity;
import app.book.navigation.AppNavigator;
import app.parcel.ActionSource;

import com.bellador.app.ui.activities.subscribe.SubscribeActivity;
import com.bumptech.glide.g_2;

public final class SubscribeFragment extends BelladorAlertDialog {
    /**
     * Null when there are no arguments or no parcel under the key, and then the positive action
     * does nothing.
     */
    public ActionSource subscribeArg;

    @Override
    public final void onPositiveAction() {
        Context context = getContext();
        // Needs both a context and a source. Without them, neither navigation nor onDismissed
        // happens.
        if (context != null && subscribeArg != null) {
            AppNavigator.gateSubscriptionActionFrom$default(context, subscribeArg, null, 12);
            onDismissed();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        ActionSource arg = null;
        super.onCreate(savedInstanceState);

        Bundle arguments = getArguments();
        if (arguments != null) {
            int defaultCode = SubscribeActivity.defaultCode;
            arg = (ActionSource) arguments.getParcelable("subscribeOpenSourceArg");
        }

        subscribeArg = arg;
    }

    @Override
    public final void onResume() {
        RtlBaseActivity host = null;
        super.onResume();
        FragmentActivity activity = getActivity();
        // Only RtlBaseActivity hosts expose a mini player view model; other hosts are left
        // untouched.
        if (activity instanceof RtlBaseActivity) host = (RtlBaseActivity) activity;

        if (host != null) {
            View miniPlayer = host.getMiniPlayerViewModel().getMiniPlayerView();
            if (miniPlayer != null) {
                g_2.Y(miniPlayer);
            }
        }
    }
}
