/*
 * Maps each subscription-prompt button to its effect through the action code fixed at
 * construction. SubscriptionPromptDialog hands out codes in pairs: an even code for each positive
 * button and the next odd code for its cancel. The even codes 0, 2, 4 and 8 open the subscription
 * screen and code 6 opens settings, while the odd codes and any other value dismiss the dialog.
 * The clicked-button index passed in by the dialog is ignored, so the code alone decides.
 */
package y9;

import android.content.DialogInterface;

import com.bellador.app.ui.activities.setting.NewSettingsActivity;
import com.bellador.app.ui.activities.subscribe.SubscribeActivity;

import app.parcel.ActionSource;
import app.parcel.ActionSourceScreen;

import navigators.BookNavigator;

import settings.SettingsLauncher;

public final class SubscriptionDialogClickListener implements DialogInterface.OnClickListener {
    public final int action;
    public final SubscriptionPromptDialog dialog;

    public SubscriptionDialogClickListener(SubscriptionPromptDialog dialog, int action) {
        this.action = action;
        this.dialog = dialog;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int which) {
        SubscriptionPromptDialog subscriptionPromptDialog = this.dialog;
        switch (this.action) {
            case 0: {
                int defaultArg = SubscriptionPromptDialog.DEFAULT_ARG;
                int subscribeArg = SubscribeActivity.DEFAULT_ARG;
                ActionSourceScreen actionSourceScreen = ActionSourceScreen.book_reading_dialog_block;
                // Opens the subscription screen from the dialog's activity with an action source
                // of book_reading_dialog_block and no further details. Every subscription-opening
                // code reports this same source, whichever dialog state showed the button, and
                // this branch makes no dismiss call of its own.
                BookNavigator.openSubscription(subscriptionPromptDialog.getActivity(), new ActionSource(actionSourceScreen, null, null), false, null, false, 0);
                return;
            }
            case 1: {
                int defaultArg = SubscriptionPromptDialog.DEFAULT_ARG;
                // Cancel codes only dismiss the dialog and do nothing else.
                subscriptionPromptDialog.dismiss();
                return;
            }
            case 2: {
                int defaultArg = SubscriptionPromptDialog.DEFAULT_ARG;
                int subscribeArg = SubscribeActivity.DEFAULT_ARG;
                ActionSourceScreen actionSourceScreen2 = ActionSourceScreen.book_reading_dialog_block;
                BookNavigator.openSubscription(subscriptionPromptDialog.getActivity(), new ActionSource(actionSourceScreen2, null, null), false, null, false, 0);
                return;
            }
            case 3: {
                int defaultArg = SubscriptionPromptDialog.DEFAULT_ARG;
                subscriptionPromptDialog.dismiss();
                return;
            }
            case 4: {
                int defaultArg = SubscriptionPromptDialog.DEFAULT_ARG;
                int subscribeArg = SubscribeActivity.DEFAULT_ARG;
                ActionSourceScreen actionSourceScreen3 = ActionSourceScreen.book_reading_dialog_block;
                BookNavigator.openSubscription(subscriptionPromptDialog.getActivity(), new ActionSource(actionSourceScreen3, null, null), false, null, false, 0);
                return;
            }
            case 5: {
                int defaultArg = SubscriptionPromptDialog.DEFAULT_ARG;
                subscriptionPromptDialog.dismiss();
                return;
            }
            case 6: {
                int defaultArg = SubscriptionPromptDialog.DEFAULT_ARG;
                int settingsArg = NewSettingsActivity.DEFAULT_ARG;
                // Code 6, the paused-state positive button, goes to settings instead of the
                // subscription screen, passing null and false for the remaining arguments.
                SettingsLauncher.open(subscriptionPromptDialog.getActivity(), null, false);
                return;
            }
            case 7: {
                int defaultArg = SubscriptionPromptDialog.DEFAULT_ARG;
                subscriptionPromptDialog.dismiss();
                return;
            }
            case 8: {
                int defaultArg = SubscriptionPromptDialog.DEFAULT_ARG;
                int subscribeArg = SubscribeActivity.DEFAULT_ARG;
                ActionSourceScreen actionSourceScreen4 = ActionSourceScreen.book_reading_dialog_block;
                BookNavigator.openSubscription(subscriptionPromptDialog.getActivity(), new ActionSource(actionSourceScreen4, null, null), false, null, false, 0);
                return;
            }
            // Code 9, from the fallback state, lands here, as would any unknown code.
            default: {
                int defaultArg = SubscriptionPromptDialog.DEFAULT_ARG;
                subscriptionPromptDialog.dismiss();
                return;
            }
        }
    }
}
