/*
 * Clears a stored force-block notification and, when the payment-reminder dialog on screen belongs
 * to that same notification, removes the dialog. The storage key comes from a lazily created value
 * shared by all calls. The stored entry is read and removed through the application context, and
 * the dialog is looked up through the current fragment activity.
 */
package app.blocking;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.bellador.app.MainApplication;
import com.bellador.app.model.api.response.marketing.InAppNotificationResponse;

import app.renlatix.InAppNotificationViewModel;
import app.renlatix.PaymentReminderFragment;
import app.prefs.AppPreferences;
import app.util4.AppUtils;

import sl.AdjustManager;
import kotlin.Lazy;

import tw.Intrinsics;

import xy.AppLogger;
import xy.Logger2;

public abstract class PersistentForceBlock {
    public static final Lazy forceBlockId = AdjustManager.lazy(ForceBlockKeyProvider.instance);

    public static void invalidateForceBlock() {
        AppPreferences instance = AppPreferences.INSTANCE;
        Context context = MainApplication.appContext;
        Intrinsics.checkNotNull(context);
        // Read before removal, because the stored notification's id is needed afterwards to decide
        // about the dialog and is gone once the entry is removed; it is null when nothing was
        // stored.
        InAppNotificationResponse inAppNotificationResponse = (InAppNotificationResponse)instance.get(context, InAppNotificationResponse.class, (String)forceBlockId.getValue());
        Logger2 logger = AppLogger.logger;
        logger.log("PersistentForceBlockUseCaseX invalidating force block");
        Context context2 = MainApplication.appContext;
        Intrinsics.checkNotNull(context2);
        instance.remove(context2, (String)forceBlockId.getValue());
        FragmentActivity activity = AppUtils.asFragmentActivity(null);
        FragmentManager fragmentManager;
        Fragment fragment;
        // Without a fragment activity, a fragment manager, or a fragment of the payment-reminder
        // type under its tag, the shown id stays null.
        if (activity != null && (fragmentManager = activity.getSupportFragmentManager()) != null) {
            fragment = fragmentManager.findFragmentByTag(PaymentReminderFragment.Companion.getTag());
        }
        else {
            fragment = null;
        }
        PaymentReminderFragment paymentReminderFragment;
        if (fragment instanceof PaymentReminderFragment) {
            paymentReminderFragment = (PaymentReminderFragment)fragment;
        }
        else {
            paymentReminderFragment = null;
        }
        InAppNotificationViewModel viewModel;
        String shownId;
        if (paymentReminderFragment != null && (viewModel = paymentReminderFragment.getViewModel()) != null) {
            shownId = viewModel.getInAppNotification().getId();
        }
        else {
            shownId = null;
        }
        // Only dismiss the dialog if it shows the notification that was just invalidated
        if (Intrinsics.areEqual(shownId, inAppNotificationResponse != null ? inAppNotificationResponse.getId() : null) && paymentReminderFragment != null) {
            logger.log("PersistentForceBlockUseCaseX dismissing force block dialog");
            // The activity is fetched again for the removal instead of reusing the earlier one.
            FragmentActivity activity2 = AppUtils.asFragmentActivity(null);
            if (activity2 != null) {
                FragmentManager fragmentManager2 = activity2.getSupportFragmentManager();
                if (fragmentManager2 != null) {
                    androidx.fragment.app.a_2 a_2 = new androidx.fragment.app.a_2(fragmentManager2);
                    a_2.l(paymentReminderFragment);
                    a_2.j(true);
                }
            }
        }
    }
}
