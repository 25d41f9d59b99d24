package app.tasks;

import android.app.Activity;

import androidx.fragment.app.FragmentActivity;

import app.parcel.ActionSource;
import subscription.SubscribeLauncher;

/**
 * Run on the UI thread for a subscribed user while a campaign is active (kind 2): opens the
 * subscribe screen, where the campaign's offer is shown, for the gated action.
 */
public final class SubscribeRunnable implements Runnable {
    public final Activity activity;
    public final FragmentActivity fragmentActivity;
    public final ActionSource actionSource;
    public final String value;
    public final boolean flag;
    public final int kind;

    public SubscribeRunnable(Activity activity, FragmentActivity fragmentActivity, ActionSource actionSource, String value,
            boolean flag, int kind) {
        this.activity = activity;
        this.fragmentActivity = fragmentActivity;
        this.actionSource = actionSource;
        this.value = value;
        this.flag = flag;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (!fragmentActivity.isFinishing()) {
            SubscribeLauncher.open(fragmentActivity, actionSource, false, value, flag, 4);
        }
    }
}
