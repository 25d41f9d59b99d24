/*
 * Click handler tied to an ImageView, which is used only for its context. Action 0 opens
 * NewSettingsActivity. Any other value logs the event and places a new CvcHelpFragment on the
 * window's root content view. For that, it gets a transaction from FragmentTransactions and adds
 * animation resources only on devices that are not e-ink.
 */
package app.ui.util;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.a_2;

import com.bellador.app.R;
import com.bellador.app.ui.activities.setting.NewSettingsActivity;
import com.bellador.app.ui.custom_view.headers.ProfileBarView;

import app.util4.AppUtils;
import app.help.CvcHelpFragment;
import kotlin.jvm.internal.Intrinsics;
import logging.AppLogger;
import app.callbacks3.FragmentTransactions;

public final class ImageClickListener implements View.OnClickListener {
    /**
     * 0 selects the settings screen; every other value selects the CVC help screen.
     */
    public final int action;
    public final ImageView imageView;

    public ImageClickListener(ImageView imageView, int i) {
        this.action = i;
        this.imageView = imageView;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.action;
        ImageView imageView = this.imageView;
        switch (i) {
            case 0:
                int i2 = ProfileBarView.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(imageView, "$this_apply");
                imageView.getContext().startActivity(new Intent(imageView.getContext(), NewSettingsActivity.class));
                return;
            default:
                // Both branches null-check the same image field, only under different parameter
                // names; either fails at once if the constructor received null.
                Intrinsics.checkNotNullParameter(imageView, "$cvcInfo");
                AppLogger.logger.log("opening CvcHelpFragment");
                // If the image's context does not resolve to a FragmentActivity, beginTransaction
                // stays null and only the log line is written.
                FragmentActivity fragmentActivity = AppUtils.asFragmentActivity(imageView.getContext());
                a_2 beginTransaction = null;
                if (fragmentActivity != null) {
                    FragmentManager supportFragmentManager = fragmentActivity.getSupportFragmentManager();
                    beginTransaction = FragmentTransactions.beginTransaction(supportFragmentManager, supportFragmentManager);
                    // E-ink devices skip the anim_in/anim_out resources, so the help fragment
                    // appears without the transition.
                    if (!AppUtils.isEInkSupported(fragmentActivity)) {
                        beginTransaction.g(R.anim.anim_in, R.anim.anim_out, R.anim.anim_in, R.anim.anim_out);
                    }
                    beginTransaction.d(null);
                }
                if (beginTransaction != null) {
                    // android.R.id.content is the window's root content view, so the help screen
                    // is laid over the whole activity.
                    beginTransaction.e(android.R.id.content, new CvcHelpFragment(), null, 1);
                    beginTransaction.j(true);
                    return;
                }
                return;
        }
    }
}
