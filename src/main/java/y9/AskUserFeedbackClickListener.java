/*
 * Handles the two buttons of the feedback-request dialog, selected by the action code given at
 * construction. Code 0 marks the dialog for a later reminder, reports an unsatisfied rating, opens
 * the FAQ and stores when the reminder was pressed. Every other code reports a satisfied rating,
 * requests the Play in-app review flow and records that rating was clicked. Both paths write to
 * the same preferences file, named from the package name plus "appRate", and both end by
 * dismissing the dialog.
 */
package y9;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import app.analytics.AnalyticsUtils;

import com.bellador.app.model.common.events.BelladorGlobalEvents;
import com.bellador.app.model.common.events.BelladorMessageEvent;
import com.bellador.app.ui.dialog.AskUserFeedbackDialog;
import com.google.android.gms.tasks.Task;

import com.google.android.play.core.review.ReviewManager;

import reader.callback.ReaderCallback;

import app.errors.FaqHelper;

import java.util.HashMap;
import java.util.Iterator;

import com.google.android.play.core.review.ReviewManagerFactory;

import app.tasks.ReviewFlowCompleteListener;

import org.greenrobot.eventbus.EventBus;

import app.analytics2.AnalyticsEvent2;

import xy.AppLogger;

import debug.AnalyticsLogItem;
import debug.DebugListsFragment;

public final class AskUserFeedbackClickListener implements View.OnClickListener {
    public final int action;
    public final AskUserFeedbackDialog dialog;

    public AskUserFeedbackClickListener(AskUserFeedbackDialog dialog, int action) {
        this.action = action;
        this.dialog = dialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int action = this.action;
        AskUserFeedbackDialog askUserFeedbackDialog = this.dialog;
        switch (action) {
            case 0: {
                int defaultFlag = AskUserFeedbackDialog.DEFAULT_FLAG;
                // The flag is set first, before the dismiss below, so it is true whether or not an
                // activity exists.
                askUserFeedbackDialog.remindLater = true;
                AnalyticsEvent2 analyticsEvent = new AnalyticsEvent2("rate_unsatisfied", new HashMap<>(), null, 1020);
                // The event goes out in three steps: each registered listener receives it, the
                // debug list records it, then an EventBus message announces that an analytical
                // event fired. Because the message is posted after the item is added, a subscriber
                // that reads that list on this message finds the new entry.
                Iterator<ReaderCallback> iterator = AnalyticsUtils.identificationListeners.iterator();
                while (iterator.hasNext()) {
                    iterator.next().onPageEvent(analyticsEvent);
                }
                DebugListsFragment.analyticsLogs.add(new AnalyticsLogItem(analyticsEvent));
                EventBus.getDefault().post(new BelladorMessageEvent(BelladorGlobalEvents.analyticalEventFired));
                FaqHelper.openFaq();
                FragmentActivity activity = askUserFeedbackDialog.getActivity();
                // With no activity, the reminder time is not stored, but the dialog is still dismissed.
                if (activity != null) {
                    SharedPreferences.Editor editor = activity.getSharedPreferences(activity.getPackageName() + "appRate", Context.MODE_PRIVATE).edit();
                    // Stores the current time in milliseconds under date_reminder_pressed, in the
                    // same file where the other path sets rateclicked.
                    editor.putLong("date_reminder_pressed", System.currentTimeMillis());
                    editor.apply();
                    AppLogger.logger.log("remind me later");
                }
                askUserFeedbackDialog.dismiss();
                return;
            }
            default: {
                int defaultFlag = AskUserFeedbackDialog.DEFAULT_FLAG;
                // remindLater is cleared even when the activity check below fails.
                askUserFeedbackDialog.remindLater = false;
                FragmentActivity activity = askUserFeedbackDialog.getActivity();
                // A finishing or destroyed activity skips the event, the review flow and the
                // "rateclicked" flag. Only the dismiss runs.
                if (activity != null && !activity.isFinishing() && !activity.isDestroyed()) {
                    AnalyticsEvent2 analyticsEvent = new AnalyticsEvent2("rate_satisfied", new HashMap<>(), null, 1020);
                    Iterator<ReaderCallback> iterator = AnalyticsUtils.identificationListeners.iterator();
                    while (iterator.hasNext()) {
                        iterator.next().onPageEvent(analyticsEvent);
                    }
                    DebugListsFragment.analyticsLogs.add(new AnalyticsLogItem(analyticsEvent));
                    EventBus.getDefault().post(new BelladorMessageEvent(BelladorGlobalEvents.analyticalEventFired));
                    ReviewManager manager = ReviewManagerFactory.create(activity);
                    // The review request is asynchronous. ReviewFlowCompleteListener receives the
                    // manager and the activity and runs when the task completes, while rateclicked
                    // is written right away without waiting for the result.
                    Task task = manager.requestReviewFlow();
                    task.addOnCompleteListener(new ReviewFlowCompleteListener(0, manager, activity));
                    SharedPreferences.Editor editor = activity.getSharedPreferences(activity.getPackageName() + "appRate", Context.MODE_PRIVATE).edit();
                    editor.putBoolean("rateclicked", true);
                    editor.apply();
                    AppLogger.logger.log("rating has shown and will never be reminded again of it");
                }
                askUserFeedbackDialog.dismiss();
                return;
            }
        }
    }
}
