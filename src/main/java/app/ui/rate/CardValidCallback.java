package app.ui.rate;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.TextView;

import androidx.activity.result.ActivityResultCallback;
import androidx.fragment.app.Fragment;

import com.adjust.sdk.OnDeferredDeeplinkResponseListener;
import com.bellador.app.ui.custom_view.lists.EndlessListView;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.Task;
import com.instabug.library.model.Report;
import com.willy.ratingbar.BaseRatingBar;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Method;

import app.notifications2.NotificationClickAction;
import kotlinx.coroutines.flow.MutableStateFlow;
import app.logging.AppLogger;
import spans2.SpanFactory;

/**
 * Small callbacks of many screens under one name, told apart by kind; owner is what each one acts on.
 * 0 AddQuoteListFragment, 1 AddReviewListFragment, 2 AddToMyReadingsFragment: load the next page of the
 * search. 2 (owner the remote config): logs the end of its refresh. 6 MultiLayoutBinding: shows the chosen
 * rating. 8 ReferralViewModel: takes the created referral link. 9 DonationShareFragment, 11
 * ReadingAchievementsFragment: delete the shared file once the share screen returns. 12, 13: the bold
 * span of a reading-goal title. 14 ReplacementFoundFragment, 15 MissingBooksFragment, 16
 * OtherIssueFragment: mark that the report was sent. 17 ChangePackageFragment: opens Google Play's page
 * on the update dialog's button. 18 ChangeCardFragment, 19 PaymentOptionViewHolder: follow the card's
 * validity. 20: logs a failed task. 21 MainApplication: lets Adjust open a deferred deep link.
 * The screens are reached through their member names, so this class compiles and loads whichever of
 * them are built.
 */
public final class CardValidCallback implements EndlessListView.OnLoadMoreListener, OnCompleteListener,
        BaseRatingBar.OnRatingChangeListener, ActivityResultCallback<Object>, SpanFactory,
        Report.OnReportCreatedListener, NotificationClickAction, com.stripe.android.view.CardValidCallback,
        OnFailureListener, OnDeferredDeeplinkResponseListener, tu.a_2.LinkCreateListener {
    public final Object owner;
    public final int kind;

    public CardValidCallback(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    /** Kinds 0-2: the list reached its end, so the next page is asked for while pages remain. */
    @Override
    public void onLoadMore() {
        int page = (Integer) member(owner, "page");
        // offset holds the page count of the last response.
        if (page < (Integer) member(owner, "offset")) {
            setMember(owner, "page", page + 1);
            call(owner, "searchBooks", page + 1);
        } else {
            ((EndlessListView) member(owner, "mListView")).onLoadFinished();
        }
    }

    /** Kind 2: the remote config refresh ended. */
    @Override
    public void onComplete(Task task) {
        if (task.isSuccessful()) {
            AppLogger.debug("Remote config refreshed: " + task.getResult());
        } else {
            AppLogger.error("Remote config refresh failed", task.getException());
        }
    }

    /** Kind 6: the label beside the bar shows the rating, as it does when the screen opens. */
    @Override
    public void onRatingChange(BaseRatingBar ratingBar, float rating, boolean fromUser) {
        ((TextView) member(owner, "secondText")).setText(String.valueOf((double) rating));
    }

    /** Kind 8: the referral link was created; it is kept and shown. */
    public void h(String url) {
        setMember(owner, "referralUrl", url);
        ((MutableStateFlow) member(owner, "urlState")).setValue(make("app.payment.flow.ReferralUrlGenerated", url));
    }

    /** Kinds 9 and 11: the share screen returned, so the file made for it is deleted. */
    @Override
    public void onActivityResult(Object result) {
        File file = (File) member(owner, kind == 9 ? "sharedFile" : "imageFile");
        if (file != null) {
            file.delete();
        }
    }

    /** Kinds 12 and 13: a fresh bold span for each title it is applied to. */
    @Override
    public Object build() {
        return new StyleSpan(Typeface.BOLD);
    }

    /** Kinds 14-16: the report was sent, which the dismiss callback reads (15 and 16 keep their offer argument in wasEligibleForOffer). */
    @Override
    public void onReportCreated(Report report) {
        setMember(owner, kind == 14 ? "wasEligibleForOffer" : "reportSubmitted", true);
    }

    /** Kind 17: the update dialog's button opens Google Play services on Google Play. */
    @Override
    public void handle(boolean positive) {
        if (!positive) {
            return;
        }
        Fragment fragment = (Fragment) owner;
        try {
            fragment.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.google.android.gms")));
        } catch (ActivityNotFoundException e) {
            fragment.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=com.google.android.gms")));
        }
    }

    /**
     * Kind 18: the change button works only with a valid card; kind 19: a valid card hides the row's error and opens its
     * pay button (the adapter binds the card's row with it closed).
     */
    @Override
    public void onInputChanged(boolean isValid) {
        if (kind == 18) {
            ((View) member(call(owner, "getBinding"), "changeButton")).setEnabled(isValid);
        } else {
            ((View) member(member(owner, "bi"), "errorText")).setVisibility(isValid ? View.GONE : View.VISIBLE);
            ((View) member(member(owner, "bi"), "payButton")).setEnabled(isValid);
        }
    }

    /** Kind 20: the task failed. */
    @Override
    public void onFailure(Exception e) {
        AppLogger.error("Task failed", e);
    }

    /** Kind 21: Adjust opens the deferred deep link, which the launcher then routes. */
    @Override
    public boolean launchReceivedDeeplink(Uri deeplink) {
        AppLogger.debug("Deferred deep link: " + deeplink);
        return true;
    }

    private static Object member(Object target, String name) {
        try {
            return field(target.getClass(), name).get(target);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(name, e);
        }
    }

    private static void setMember(Object target, String name, Object value) {
        try {
            field(target.getClass(), name).set(target, value);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(name, e);
        }
    }

    private static Field field(Class<?> type, String name) throws NoSuchFieldException {
        for (Class<?> c = type; c != null; c = c.getSuperclass()) {
            try {
                Field field = c.getDeclaredField(name);
                field.setAccessible(true);
                return field;
            } catch (NoSuchFieldException e) {
                // looked up in the superclass next
            }
        }
        throw new NoSuchFieldException(name);
    }

    private static Object call(Object target, String name, Object... args) {
        try {
            for (Method method : target.getClass().getMethods()) {
                if (method.getName().equals(name) && method.getParameterCount() == args.length) {
                    return method.invoke(target, args);
                }
            }
            throw new NoSuchMethodException(name);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(name, e);
        }
    }

    private static Object make(String className, Object arg) {
        try {
            return Class.forName(className).getConstructors()[0].newInstance(arg);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(className, e);
        }
    }
}
