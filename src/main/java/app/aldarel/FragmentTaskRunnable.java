/*
 * Runs one of three activity actions chosen by the action code. Code 0 calls showLoading(false)
 * and code 1 calls hideLoading. Any other value builds a transaction through
 * FragmentTransactions.begin and adds a new GroupedEventsFragment in R.id.container with the tag
 * "GroupedEventsFragment".
 */
package app.aldarel;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.a_2;

import com.bellador.app.R;

import app.base.RtlBaseActivity;
import app.callbacks3.FragmentTransactions;
import app.ui.groupedevents.GroupedEventsFragment;
import app.util4.AppUtils;

public final class FragmentTaskRunnable implements Runnable {
    public final int action;
    public final RtlBaseActivity activity;

    public FragmentTaskRunnable(RtlBaseActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.action;
        RtlBaseActivity rtlBaseActivity = this.activity;
        a_2 fragmentTransaction = null;
        switch (i) {
            case 0:
                rtlBaseActivity.showLoading(false);
                return;
            case 1:
                rtlBaseActivity.hideLoading();
                return;
            default:
                // Only the default branch tolerates a null activity. With no activity, no
                // transaction is built and the run does nothing.
                if (rtlBaseActivity != null) {
                    FragmentManager supportFragmentManager = rtlBaseActivity.getSupportFragmentManager();
                    a_2 beginTransaction = FragmentTransactions.begin(supportFragmentManager, supportFragmentManager);
                    // The anim_in and anim_out resources are passed only when
                    // AppUtils.isEInkSupported is false for this activity.
                    if (!AppUtils.isEInkSupported(rtlBaseActivity)) {
                        beginTransaction.g(R.anim.anim_in, R.anim.anim_out, R.anim.anim_in, R.anim.anim_out);
                    }
                    beginTransaction.d(null);
                    fragmentTransaction = beginTransaction;
                }
                if (fragmentTransaction != null) {
                    fragmentTransaction.e(R.id.container, new GroupedEventsFragment(), "GroupedEventsFragment", 1);
                    fragmentTransaction.j(true);
                    return;
                }
                return;
        }
    }
}
