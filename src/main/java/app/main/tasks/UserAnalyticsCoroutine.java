/*
 * Collects Identification attributes about the current user, the device and the drive mode. It
 * passes them to every listener in AnalyticsUtils.identificationListeners, together with the
 * user's id, email, name, profile image and join date, and then adds the same list to the debug
 * analytics log. A user must be logged in and MainApplication.appContext must be set, or
 * checkNotNull throws. The activity may be null, and then the e-ink and system-push attributes are
 * left out. Some attributes are always added, and others only when their source value is present
 * or non-empty.
 */
package app.main.tasks;

import android.app.Activity;
import android.content.Context;

import com.bellador.app.MainApplication;
import com.bellador.app.model.common.AppUser;
import com.bellador.app.model.common.SubStatus;

import java.util.ArrayList;

import app.account.UserSessionManager;
import app.analytics.AnalyticsUtils;
import app.audiobook2.DriveModeOption;
import app.parcel.Identification;
import app.prefs.AppPreferences;
import app.util4.AppUtils;

import debug.AnalyticsLogItem;
import debug.DebugListsFragment;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CoroutineScope;

import androidx.core.app.NotificationManagerCompat;

import reader.callback.ReaderCallback;

public final class UserAnalyticsCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * May be null. create passes it to every new instance.
     */
    public final Activity $activity;

    public UserAnalyticsCoroutine(Activity activity, Continuation continuation) {
        super(2, continuation);
        this.$activity = activity;
    }

    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        AppUser user = UserSessionManager.instance.loadUser();
        // Throws when no user is stored, before any attribute is collected.
        Intrinsics.checkNotNull(user);
        AnalyticsUtils analytics = AnalyticsUtils.INSTANCE;
        // Computed once and reused as the id handed to each listener.
        String userId = String.valueOf(user.getId());
        ArrayList list = new ArrayList<>();
        String username = user.getUsername();
        list.add(new Identification("user_name", username, 24));
        String id = String.valueOf(user.getId());
        list.add(new Identification("user_id", id, 24));
        SubStatus userStatus = user.getUserStatus();
        DriveModeOption driveMode = null;
        // The conditional has type Integer, so String.valueOf takes its Object form. A missing
        // status therefore becomes the text "null", not a null value.
        String statusId = String.valueOf(userStatus != null ? Integer.valueOf(userStatus.getId()) : null);
        list.add(new Identification("user_sub_status_id", statusId, 16));
        SubStatus userStatus2 = user.getUserStatus();
        String statusName = userStatus2 != null ? userStatus2.getAnalyticalName() : null;
        list.add(new Identification("user_sub_status_name", statusName, false, true));
        String userPaymentChannelName = user.getUserPaymentChannelName();
        list.add(new Identification("user_sub_payment_method", userPaymentChannelName, 16));
        Boolean isAnonymous = user.isAnonymous;
        // Unlike the status id, a missing anonymity flag stays a real null.
        String anonymous = isAnonymous != null ? AnalyticsUtils.toBoolString(isAnonymous.booleanValue()) : null;
        list.add(new Identification("user_is_anonymous", anonymous, 16));
        // Age is added only when present.
        if (user.getAge() != null) {
            String age = String.valueOf(user.getAge());
            list.add(new Identification("user_age", age, 24));
        }
        if (user.getGender() != null) {
            Integer gender = user.getGender();
            // 0 is reported as male, 1 as female, anything else as null.
            String genderName = gender == null || gender.intValue() != 0
                    ? gender == null || gender.intValue() != 1 ? null : "female" : "male";
            // The attribute is added whenever gender is non-null, so a gender of 2 is sent with a
            // null value.
            list.add(new Identification("user_gender", genderName, 16));
        }
        String email = user.getEmail();
        // A null or empty email leaves the attribute out entirely.
        if (email != null && email.length() != 0) {
            String userEmail = user.getEmail();
            list.add(new Identification("user_email", userEmail, 16));
        }
        if (user.getSubscriptionEndsOn() != null) {
            String subscriptionEndsOn = user.getSubscriptionEndsOn();
            list.add(new Identification("user_sub_end_date", subscriptionEndsOn, 16));
        }
        String paymentMethodResponseExtraInfo = user.getPaymentMethodResponseExtraInfo();
        // A null or empty package text is left out.
        if (paymentMethodResponseExtraInfo != null && paymentMethodResponseExtraInfo.length() != 0) {
            String subPackage = user.getPaymentMethodResponseExtraInfo();
            list.add(new Identification("user_sub_package", subPackage, 16));
        }
        Boolean isTestingUser = user.isTestingUser;
        if (isTestingUser != null) {
            String tester = AnalyticsUtils.toBoolString(isTestingUser);
            list.add(new Identification("user_is_tester", tester, 16));
        }
        Activity activity = this.$activity;
        // The activity is needed here and again below for the system-push check.
        if (activity != null) {
            String eInk = AnalyticsUtils.toBoolString(AppUtils.isEInkSupported(activity));
            list.add(new Identification("system_is_e_ink_device", eInk, 16));
        }
        Integer paymentTier = user.paymentTier;
        if (paymentTier != null) {
            String tier = String.valueOf(paymentTier);
            list.add(new Identification("user_payment_tier", tier, 16));
        }
        if (user.subscriptionPeriod != null) {
            String subscriptionPeriodAnalyticalName = user.getSubscriptionPeriodAnalyticalName();
            list.add(new Identification("user_sub_period", subscriptionPeriodAnalyticalName, false, true));
        }
        // Always added, whatever the setting is.
        String appPush = AnalyticsUtils.toBoolString(user.getEnablePushNotifications());
        list.add(new Identification("user_enabled_app_push", appPush, 24));
        if (activity != null) {
            // Reports whether the system allows this app's notifications, which can differ from
            // the app-level setting above.
            String systemPush = AnalyticsUtils.toBoolString(NotificationManagerCompat.from(activity).areNotificationsEnabled());
            list.add(new Identification("user_enabled_system_push", systemPush, 24));
        }
        AppPreferences preferences = AppPreferences.INSTANCE;
        Context context = MainApplication.appContext;
        Intrinsics.checkNotNull(context);
        // Reads the stored drive-mode type with 0 as the default, then takes the first
        // DriveModeOption whose value matches it.
        int driveModeType = preferences.getInt(context, "drive_mode_enabled_type", 0);
        DriveModeOption[] options = DriveModeOption.values();
        for (DriveModeOption option : options) {
            if (option.value == driveModeType) {
                driveMode = option;
                break;
            }
        }
        String driveModeName;
        // No matching option leaves driveMode null, so a stored 7 with no option valued 7 sends
        // drive_mode as an empty string.
        if (driveMode == null || (driveModeName = driveMode.name()) == null) {
            driveModeName = "";
        }
        list.add(new Identification("drive_mode", driveModeName, 24));
        // Each listener gets onPageInfo and then onPagesLoaded with the same list instance. A null
        // profile image or join date is sent as an empty string, while email and name are sent as
        // they are.
        for (ReaderCallback listener : AnalyticsUtils.identificationListeners) {
            String userEmail = user.getEmail();
            String userName = user.getUsername();
            String profileImageOriginal = user.getProfileImageOriginal();
            String profileImage = profileImageOriginal == null ? "" : profileImageOriginal;
            String joinDate = user.getJoinDate();
            listener.onPageInfo(userId, userEmail, userName, profileImage, joinDate == null ? "" : joinDate);
            listener.onPagesLoaded(list);
        }
        // The log keeps the same list object that the listeners received.
        DebugListsFragment.analyticsLogs.add(new AnalyticsLogItem(list));
        return Unit.INSTANCE;
    }

    /**
     * Carries the captured activity over to the new instance.
     */
    public final Continuation create(Object value, Continuation completion) {
        return new UserAnalyticsCoroutine(this.$activity, completion);
    }

    /**
     * Casts the scope argument and runs the body at once with Unit.
     */
    public final Object invoke(Object scope, Object completion) {
        UserAnalyticsCoroutine coroutine = (UserAnalyticsCoroutine) create((CoroutineScope) scope, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }
}
