/*
 * Holds the notification that PaymentReminderFragment.onCreate copies from its arguments, for
 * setupViews and the fragment's other methods to read.
 */
package app.renlatix;

import androidx.lifecycle.ViewModel;

import com.bellador.app.model.api.response.marketing.InAppNotificationResponse;
import kotlin.jvm.internal.Intrinsics;

public final class InAppNotificationViewModel extends ViewModel {
    public InAppNotificationResponse inAppNotification;

    public final InAppNotificationResponse getInAppNotification() {
        InAppNotificationResponse inAppNotificationResponse = this.inAppNotification;
        if (inAppNotificationResponse != null) {
            return inAppNotificationResponse;
        }
        // Reading before onCreate has set the field throws Kotlin's
        // UninitializedPropertyAccessException.
        Intrinsics.throwUninitializedPropertyAccessException("inAppNotification");
        throw null;
    }
}
