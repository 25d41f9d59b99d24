/*
 * Click handler shared by two header bars. HomeScreenBarView uses action 0 and ProfileBarView any
 * other value, and both branches place a new NotificationListFragment on the window's root content
 * view in the same way. Each branch resolves the bar's context to a FragmentActivity and gets a
 * transaction from FragmentTransactions. It adds the anim_in/anim_out resources unless the device
 * is e-ink. When the context is not a FragmentActivity, the click does nothing.
 */
package app.ui.util;

import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.a_2;

import com.bellador.app.R;
import com.bellador.app.ui.custom_view.headers.HomeScreenBarView;
import com.bellador.app.ui.custom_view.headers.ProfileBarView;

import app.util4.AppUtils;
import kotlin.jvm.internal.Intrinsics;
import app.notifications.NotificationListFragment;
import app.callbacks3.FragmentTransactions;

public final class ScreenBarClickListener implements View.OnClickListener {
    public final int action;
    /**
     * The bar view whose context supplies the activity; no other part of it is used.
     */
    public final View view;

    public ScreenBarClickListener(View view, int i) {
        this.action = i;
        this.view = view;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View it) {
        int i = this.action;
        View view = this.view;
        switch (i) {
            case 0:
                int i2 = HomeScreenBarView.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(view, "$this_apply");
                // If the context does not resolve to a FragmentActivity, beginTransaction stays
                // null and the block below is skipped.
                FragmentActivity fragmentActivity = AppUtils.asFragmentActivity(view.getContext());
                a_2 beginTransaction = null;
                if (fragmentActivity != null) {
                    FragmentManager supportFragmentManager = fragmentActivity.getSupportFragmentManager();
                    beginTransaction = FragmentTransactions.beginTransaction(supportFragmentManager, supportFragmentManager);
                    // E-ink devices skip the animation resources, so the list appears without a
                    // transition.
                    if (!AppUtils.isEInkSupported(fragmentActivity)) {
                        beginTransaction.g(R.anim.anim_in, R.anim.anim_out, R.anim.anim_in, R.anim.anim_out);
                    }
                    beginTransaction.d(null);
                }
                if (beginTransaction != null) {
                    // android.R.id.content is the activity window's root content view, so the list
                    // covers the whole screen.
                    beginTransaction.e(android.R.id.content, new NotificationListFragment(), null, 1);
                    beginTransaction.j(true);
                    return;
                }
                return;
            default:
                // Does the same as case 0; the two branches differ only in which bar's
                // DEFAULT_VALUE they read.
                int i3 = ProfileBarView.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(view, "$this_apply");
                FragmentActivity fragmentActivity2 = AppUtils.asFragmentActivity(view.getContext());
                a_2 beginTransaction2 = null;
                if (fragmentActivity2 != null) {
                    FragmentManager supportFragmentManager2 = fragmentActivity2.getSupportFragmentManager();
                    beginTransaction2 = FragmentTransactions.beginTransaction(supportFragmentManager2, supportFragmentManager2);
                    if (!AppUtils.isEInkSupported(fragmentActivity2)) {
                        beginTransaction2.g(R.anim.anim_in, R.anim.anim_out, R.anim.anim_in, R.anim.anim_out);
                    }
                    beginTransaction2.d(null);
                }
                if (beginTransaction2 != null) {
                    beginTransaction2.e(android.R.id.content, new NotificationListFragment(), null, 1);
                    beginTransaction2.j(true);
                    return;
                }
                return;
        }
    }
}
