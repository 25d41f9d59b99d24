/*
 * An alert dialog that logs analytics events keyed by a step name. onCreate reads the name from
 * the stepNameArg argument and logs that the dialog was shown. The positive action logs agreement
 * with the same name and then passes the activity on. Dismissal runs the static pendingAction
 * once, if one is set, and then clears it.
 */
package app.basefragment;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import app.account.UserSessionManager;

import app.analytics.AnalyticsTracker;
import app.analytics.AnalyticsUtils;

import events.EventLogger;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;


import java.util.HashMap;

public final class AnonymousBlockDialog extends BelladorAlertDialog {
    /**
     * Static, so it is shared by every instance; onDismissed sets it back to null after running
     * it, so each action set here fires at most once.
     */
    public static Function0 pendingAction;
    public String stepName;

    @Override
    public final String getScreenName() {
        return null;
    }

    @Override
    public final void onPositiveAction() {
        AnalyticsTracker tracker = AnalyticsUtils.tracker;
        String stepName = this.stepName;
        // stepName is assigned in onCreate, so this throws only if the positive action comes
        // before onCreate.
        if (stepName == null) {
            Intrinsics.throwUninitializedPropertyAccessException("stepName");
            throw null;
        }
        tracker.getClass();
        HashMap map = new HashMap<>();
        map.put("step_name", stepName);
        EventLogger.logEvent("agreed_to_signIn_anonymous", map, null, 1020);
        UserSessionManager sessionManager = UserSessionManager.instance;
        FragmentActivity activity = requireActivity();
        Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
        com.google.gson.internal.f_2.p(activity, true, false);
    }

    @Override
    public final void onDismissed() {
        // The base dismiss callback runs first, before the pending action.
        super.onDismissed();
        Function0 contextGetter = pendingAction;
        if (contextGetter != null) {
            contextGetter.invoke();
        }
        pendingAction = null;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        String string = requireArguments().getString("stepNameArg");
        if (string == null) {
            // A missing argument becomes an empty name instead of null, so later reads of stepName
            // do not throw.
            string = "";
        }
        this.stepName = string;
        AnalyticsUtils.tracker.getClass();
        HashMap map = new HashMap<>();
        map.put("step_name", string);
        EventLogger.logEvent("shown_anonymous_block_dialog", map, null, 1020);
    }
}
