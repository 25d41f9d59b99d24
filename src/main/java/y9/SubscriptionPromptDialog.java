/*
 * Builds the subscription-required alert from four boolean flags in the fragment arguments. The
 * flags are tested in a fixed order (activate trial, expired, free trial expired, paused), and the
 * first true one picks the title, the message and the button codes. With no flag set, the renew
 * texts of the expired state are used with codes 8 and 9. Each button gets a
 * SubscriptionDialogClickListener bound to this fragment, which carries out the action.
 */
package y9;

import android.app.Dialog;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.bellador.app.R;

public class SubscriptionPromptDialog extends DialogFragment {
    public static final int DEFAULT_ARG;

    static {
        DEFAULT_ARG = 0;
    }

    @Override // androidx.fragment.app.DialogFragment
    public final Dialog onCreateDialog(Bundle bundle) {
        // Arguments must be set before the dialog is created, because getArguments() is called
        // here without a null check. A missing key reads as false.
        boolean activateTrial = getArguments().getBoolean("ACTIVATE_TRIAL", false);
        boolean expired = getArguments().getBoolean("EXPIRED", false);
        boolean freeTrialExpired = getArguments().getBoolean("FREE_TRIAL_EXPIRED", false);
        boolean paused = getArguments().getBoolean("PAUSED", false);
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.AppAlertDialogStyle);
        // If several flags are true, only the earliest wins. For example, with ACTIVATE_TRIAL and
        // EXPIRED both true, the dialog shows the free-month offer with codes 0 and 1.
        if (activateTrial) {
            builder.setTitle(R.string.only_for_bellador_subscribers);
            builder.setMessage(R.string.only_for_bellador_subscribers_message);
            builder.setPositiveButton(R.string.start_your_first_month_for_free, new SubscriptionDialogClickListener(this, 0));
            builder.setNegativeButton(R.string.cancel, new SubscriptionDialogClickListener(this, 1));
        } else if (expired) {
            builder.setTitle(R.string.please_renew_subscription);
            builder.setMessage(R.string.please_renew_subscription_message);
            builder.setPositiveButton(R.string.renew_subscription_now, new SubscriptionDialogClickListener(this, 2));
            builder.setNegativeButton(R.string.cancel, new SubscriptionDialogClickListener(this, 3));
        } else if (freeTrialExpired) {
            builder.setTitle(R.string.please_activate_subscription);
            builder.setMessage(R.string.please_activate_subscription_message);
            builder.setPositiveButton(R.string.activate_subscription_now, new SubscriptionDialogClickListener(this, 4));
            builder.setNegativeButton(R.string.cancel, new SubscriptionDialogClickListener(this, 5));
        } else if (paused) {
            builder.setTitle(R.string.please_activate_subscription);
            builder.setMessage(R.string.please_activate_subscription_message);
            builder.setPositiveButton(R.string.activate_subscription_now, new SubscriptionDialogClickListener(this, 6));
            builder.setNegativeButton(R.string.cancel, new SubscriptionDialogClickListener(this, 7));
        } else {
            builder.setTitle(R.string.please_renew_subscription);
            builder.setMessage(R.string.please_renew_subscription_message);
            builder.setPositiveButton(R.string.renew_subscription_now, new SubscriptionDialogClickListener(this, 8));
            builder.setNegativeButton(R.string.cancel, new SubscriptionDialogClickListener(this, 9));
        }
        return builder.create();
    }
}
