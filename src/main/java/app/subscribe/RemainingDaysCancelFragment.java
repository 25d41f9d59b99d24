/*
 * Shows the screen that follows a subscription cancellation: it tells the user how much unlimited
 * reading time is left and, unless the cancel reason is none, logs a cancel analytics event.
 * onCreate must run before setupViews, because it fills cancelReasonType, cancelReasonText and the
 * two eligibility flags from the fragment arguments, and setupViews throws if cancelReasonType or
 * the binding is unset. The displayed time text and the logged remaining_days number are computed
 * separately from the saved session user's subscription end date, and that user is reloaded from
 * UserSessionManager for each value it supplies.
 */
package app.subscribe;

import android.os.Bundle;
import android.os.Parcelable;
import android.text.format.DateFormat;
import android.widget.TextView;

import app.account.UserSessionManager;
import app.analytics.AnalyticsUtils;
import app.basefragment.BaseFragment;
import app.databinding2.FragmentReaminingDaysCancelBindingImpl;
import app.databinding2.FragmentReaminingDaysCancelBinding;
import app.events.EventLogger;
import app.genericpage.BookDetailsFragmentFactory;
import helpers.ComponentHelper;
import app.parcel.CancellationReason;

import com.bellador.app.R;
import com.bellador.app.model.common.AppUser;
import com.bumptech.glide.g_2;

import java.util.Date;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import kotlin.jvm.internal.Intrinsics;

public final class RemainingDaysCancelFragment extends BaseFragment {
    /**
     * Shared factory built with (6, 0); YouWillMissFragment reads it before calling
     * BookDetailsFragmentFactory.newRemainingDaysCancelFragment to build this screen.
     */
    public static final BookDetailsFragmentFactory factory;
    /**
     * This and the following reason and offer fields are filled from the arguments in onCreate and
     * only read in setupViews for the analytics event.
     */
    public boolean wasEligibleForPause;
    public String cancelReasonText;
    public FragmentReaminingDaysCancelBinding binding;
    public CancellationReason cancelReasonType;
    public boolean wasEligibleForOffer;

    static {
        factory = new BookDetailsFragmentFactory(6, 0);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_reamining_days_cancel;
    }

    @Override

    public void setupViews() {
        // The same binding object is kept as `FragmentReaminingDaysCancelBinding` and also cast to
        // `FragmentReaminingDaysCancelBindingImpl`, so it must be an instance of both types or this line throws.
        final FragmentReaminingDaysCancelBindingImpl binding2 = (FragmentReaminingDaysCancelBindingImpl) (this.binding = (FragmentReaminingDaysCancelBinding) this.requireBinding());
        // The fragment variable is stored, flag bit 1 is set under the binding's own lock, and
        // only then is a rebind requested, so the pending rebind sees the new variable.
        binding2.fragment = this;
        synchronized (binding2) {
            binding2.pendingFlags |= 1L;
        }
        binding2.notifyChange();
        binding2.requestRebind();
        final AppUser loadUser = UserSessionManager.instance.loadUser();
        // With no saved user, null is passed to g_2.B; the resulting date is formatted back into a
        // string and compared with `now` by g_2.E.
        final String format = DateFormat.format("yyyy-MM-ddTHH:mm:ss", g_2.B((loadUser != null) ? loadUser.getSubscriptionEndsOn() : null).getTime()).toString();
        final String now = g_2.N();
        String daysLeft = g_2.E(format, now);
        // An empty result falls back to the Arabic text for less than a day, so the message never
        // shows a blank gap.
        if (daysLeft.length() == 0) {
            daysLeft = "أقل من يوم";
        }
        FragmentReaminingDaysCancelBinding bi;
        if ((bi = this.binding) != null) {

        } else {
            // The binding was assigned at the top of this method, so this throw only fires if that
            // assignment failed.
            Intrinsics.throwUninitializedPropertyAccessException("bi");
            throw null;
        }
        // daysLeft sits between two fixed Arabic phrases; the first one contains a line break.
        bi.valueText.setText(ComponentHelper.concat("تم إلغاء الاشتراك :(  لكن لا يزال\nلديك ", daysLeft, " للقراءة بلا حدود!"));
        bi = this.binding;
        if (bi == null) {
            Intrinsics.throwUninitializedPropertyAccessException("bi");
            throw null;
        }
        final TextView confrimAndNotCancel = bi.confrimAndNotCancel;
        g_2.o0(confrimAndNotCancel);
        if (this.cancelReasonType == null) {
            Intrinsics.throwUninitializedPropertyAccessException("cancelReasonType");
            throw null;
        }
        // With reason none, nothing is logged and the method ends after the view setup.
        if (this.cancelReasonType != CancellationReason.none) {
            final AppUser endsOnUser = UserSessionManager.instance.loadUser();
            final String endsOn = DateFormat.format("yyyy-MM-ddTHH:mm:ss", g_2.B((endsOnUser != null) ? endsOnUser.getSubscriptionEndsOn() : null).getTime()).toString();
            final String currentDate = g_2.N();
            long remainingDays = 0L;
            if (endsOn != null) {
                final Date endDate = g_2.B(endsOn);
                final Date nowDate = g_2.B(currentDate);
                final long diffMillis = endDate.getTime() - nowDate.getTime();
                // DAYS.convert truncates toward zero: a 36-hour gap of 129,600,000 ms gives 1, a
                // gap under 24 hours gives 0, and a gap of minus 36 hours gives -1.
                remainingDays = TimeUnit.DAYS.convert(diffMillis, TimeUnit.MILLISECONDS);
            }
            final long days = remainingDays;
            final boolean wasEligibleForOffer = this.wasEligibleForOffer;
            final boolean wasEligibleForPause = this.wasEligibleForPause;
            final CancellationReason cancelReasonType = this.cancelReasonType;
            if (cancelReasonType != null) {
                final String cancelReasonText = this.cancelReasonText;
                if (cancelReasonText != null) {
                    final AppUser loadUser2 = UserSessionManager.instance.loadUser();
                    // Each value comes from a fresh loadUser call and is null when no user is
                    // saved, so the event can carry null properties.
                    final HashMap props = new HashMap();
                    final AppUser paymentUser = UserSessionManager.instance.loadUser();
                    props.put("current_subscribe_payment_method", (paymentUser == null) ? null : paymentUser.getUserPaymentChannelName());
                    props.put("current_subscribe_package_period", app.analytics.AnalyticsTracker.formatPeriod((loadUser2 == null) ? null : loadUser2.getSubscriptionPeriodAnalyticalName()));
                    final AppUser packageUser = UserSessionManager.instance.loadUser();
                    props.put("current_subscribe_package", (packageUser == null) ? null : packageUser.getPaymentMethodResponseExtraInfo());
                    final AppUser endDateUser = UserSessionManager.instance.loadUser();
                    props.put("current_subscribe_end_date", (endDateUser == null) ? null : endDateUser.getSubscriptionEndsOn());
                    props.put("was_eligible_for_offer", wasEligibleForOffer);
                    props.put("was_on_free_trial", (loadUser2 == null) ? null : loadUser2.isTrialing);
                    props.put("cancel_reason_type", cancelReasonType.value);
                    props.put("cancel_reason_text", cancelReasonText);
                    props.put("remaining_days", days);
                    props.put("was_eligible_for_pause", wasEligibleForPause);
                    // All eleven properties are sent together under one event name.
                    EventLogger.logEvent("client_subscribe_cancel", props);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("cancelReasonText");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("cancelReasonType");
                throw null;
            }
        }
    }

    @Override
    public void onCreate(final Bundle bundle) {
        super.onCreate(bundle);
        final Bundle arguments = this.requireArguments();
        // The reason argument is required: checkNotNull throws when it is missing, and the cast
        // throws if it is another Parcelable type.
        final Parcelable parcelable = arguments.getParcelable("cancelReasonTypeArg");
        Intrinsics.checkNotNull(parcelable);
        this.cancelReasonType = (CancellationReason) parcelable;
        final Bundle arguments2 = this.requireArguments();
        String cancelReasonText;
        if ((cancelReasonText = arguments2.getString("cancelReasonText")) == null) {
            // A missing text becomes an empty string, so the null check for cancelReasonText in
            // setupViews does not throw for fragments created through onCreate.
            cancelReasonText = "";
        }
        this.cancelReasonText = cancelReasonText;
        // getBoolean returns false for an absent key, the same default given explicitly on the
        // next line.
        this.wasEligibleForPause = this.requireArguments().getBoolean("wasEligibleForPauseArg");
        this.wasEligibleForOffer = this.requireArguments().getBoolean("wasEligibleForOfferArg", false);
    }


    /**
     * Title resource 0, a null screen name and showToolbar returning false leave this screen
     * without a toolbar title or screen name.
     */
    public int getToolbarTitleRes() {
        return 0;
    }

    @Override

    public String getScreenName() {
        return null;
    }


    public boolean showToolbar() {
        return false;
    }
}
