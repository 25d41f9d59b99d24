package app.tasks;

import android.app.Activity;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;

/**
 * Completion of the in-app review request. kind 0 (AskUserFeedbackClickListener): once the request
 * succeeds, the review flow is launched over the activity with the returned ReviewInfo; a failed
 * request shows nothing.
 */
public final class ReviewFlowCompleteListener implements OnCompleteListener {
    public final int kind;
    public final ReviewManager manager;
    public final Activity activity;

    public ReviewFlowCompleteListener(int kind, ReviewManager manager, Activity activity) {
        this.kind = kind;
        this.manager = manager;
        this.activity = activity;
    }

    @Override
    public final void onComplete(Task task) {
        if (task.isSuccessful() && !activity.isFinishing()) {
            manager.launchReviewFlow(activity, (ReviewInfo) task.getResult());
        }
    }
}
