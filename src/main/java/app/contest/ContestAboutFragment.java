/*
 * Shows a contest's description and, for inactive contests only, an optional note, then sets the
 * visibility, enabled state, label and text colour of two buttons from the contest status, the
 * user's participation flag and the result of com.google.gson.internal.f_2.m(). onCreate copies
 * the "contestArg" parcel into the view model, and every later read goes through getContest, which
 * throws while that copy is missing. setupViews binds the layout, starts a coroutine, fills the
 * texts and finishes with updateButtons. While the view exists, the fragment listens on the
 * default EventBus, and on a user change it posts an ActionRunner to the root view.
 */
package app.contest;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwnerKt;

import com.bellador.app.MainApplication;
import com.bellador.app.R;
import com.bellador.app.model.api.response.contest.ContestDetails;
import com.bellador.app.model.api.response.contest.ContestStatus;
import com.bellador.app.model.common.events.BelladorGlobalEvents;
import com.bellador.app.model.common.events.BelladorMessageEvent;
import com.bumptech.glide.g_2;

import java.util.Date;
import java.util.concurrent.TimeUnit;

import app.account.UserSessionManager;
import app.basefragment.BaseFragment;
import app.common.BooleanStrings;
import app.databinding2.ContestInfoBinding;
import app.databinding2.InfoRowBinding;
import app.parcel.ActionSource;
import app.parcel.ActionSourceScreen;
import app.ui.listeners2.ActionRunner;
import app.util5.AppUtils;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public final class ContestAboutFragment extends BaseFragment {
    public static final BooleanStrings Companion = new BooleanStrings(27, 0);
    /**
     * Set in setupViews and cleared in onDestroyView, so code that may run after the view is gone
     * must read it once and check for null, as onMessageEvent does.
     */
    public InfoRowBinding bi;
    /**
     * The view model is resolved on the first getViewModel call, not at construction.
     */
    public final Lazy viewModel = LazyKt.lazy(new ViewModelInitializer(this, 0));

    @Override
    public int getMenuRes() {
        return 0;
    }

    public boolean hasToolbar() {
        return false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_contest_about;
    }

    @Override
    public String getScreenName() {
        return null;
    }

    @Override
    public void setupViews() {
        InfoRowBinding view = (InfoRowBinding) requireBinding();
        bi = view;
        ContestInfoBinding binding = (ContestInfoBinding) view;
        // Points the binding's viewModel at this fragment, then marks dirty bit 0x1 under the
        // binding's own lock and requests a rebind so the layout expressions are re-evaluated with
        // the new value.
        binding.viewModel = this;
        synchronized (binding) {
            binding.mDirtyFlags |= 0x1L;
        }
        binding.notifyChange();
        binding.requestRebind();
        // Hands CollectContestEventsCoroutine to a launcher together with the fragment's lifecycle
        // scope.
        xw.f_2.h(LifecycleOwnerKt.getLifecycleScope(this), null, 0, new CollectContestEventsCoroutine(this, null), 3);

        InfoRowBinding current = bi;
        Intrinsics.checkNotNull(current);
        TextView subscribeButton = current.footerText;
        Intrinsics.checkNotNullExpressionValue(subscribeButton, "bi.subscribeButton");
        g_2.o0(subscribeButton);

        current = bi;
        Intrinsics.checkNotNull(current);
        TextView enrollButton = current.detailText;
        Intrinsics.checkNotNullExpressionValue(enrollButton, "bi.enrollButton");
        g_2.o0(enrollButton);

        String str = getViewModel().getContest().getInactiveContestNoteTextMap();
        ActionSourceScreen screen = ActionSourceScreen.contest;
        // The note appears only when its text is non-null, non-empty and the contest is inactive;
        // in every other case it is set to GONE, so it takes no space.
        if (str != null && str.length() != 0 && getViewModel().getContest().getContestStatus() == ContestStatus.inactive) {
            current = bi;
            Intrinsics.checkNotNull(current);
            current.labelText.setVisibility(View.VISIBLE);

            current = bi;
            Intrinsics.checkNotNull(current);
            TextView contestAnnouncement = current.labelText;

            Intrinsics.checkNotNullExpressionValue(contestAnnouncement, "bi.contestAnnouncement");

            AppUtils.bindTextMap(contestAnnouncement,
                    getViewModel().getContest().getInactiveContestNoteTextMap(),
                    true,
                    new ActionSource(screen, null, 6),
                    null);

        } else {
            current = bi;
            Intrinsics.checkNotNull(current);

            current.labelText.setVisibility(View.GONE);
        }

        current = bi;
        Intrinsics.checkNotNull(current);
        TextView contestInfo = current.valueText;

        Intrinsics.checkNotNullExpressionValue(contestInfo, "bi.contestInfo");

        // The description is always bound, whatever the contest status.
        AppUtils.bindTextMap(contestInfo, getViewModel().getContest().getDescriptionTextMap(),
                true,
                new ActionSource(screen, null, 6),
                null);

        // Runs last because it reads the views fetched through bi above.
        updateButtons();
    }

    public final ContestViewModel getViewModel() {
        return (ContestViewModel) viewModel.getValue();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ContestViewModel model = getViewModel();
        // A missing "contestArg" argument fails here through checkNotNull, so the view model's
        // contest is set before setupViews or updateButtons call getContest.
        Parcelable parcelable = requireArguments().getParcelable("contestArg");
        Intrinsics.checkNotNull(parcelable);
        model.contest = (ContestDetails) parcelable;
    }

    @Override
    public void onDestroyView() {
        // Pairs with the register in onResume so no events reach the fragment once its view is
        // gone.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
        bi = null;
    }

    /**
     * ASYNC delivery runs on a background thread, which is why the handler touches views only by
     * posting to the root view.
     */
    @Subscribe(threadMode = ThreadMode.ASYNC)
    public final void onMessageEvent(BelladorMessageEvent event) {

        Intrinsics.checkNotNullParameter(event, "event");

        BelladorGlobalEvents global = event.getEvent();

        switch (global) {
            case onUserChanged: {

                // The view may be gone by the time the event arrives on its background thread.
                ViewDataBinding binding = bi;
                if (binding != null) {
                    // Posting queues the ActionRunner on the view's message queue, which runs on
                    // the main thread.
                    binding.getRoot().post(new ActionRunner(ContestAboutFragment.this, 4));
                }
                break;

            }
            default:
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            // EventBus throws when an already registered subscriber registers again, which happens
            // when the fragment resumes a second time without destroying its view; the catch
            // ignores that case.
            EventBus.getDefault().register(this);
        } catch (Exception unused) {}
    }

    /**
     * Recomputes both buttons from the current contest and f_2.m(), so it can be called again
     * whenever either may have changed.
     */
    public final void updateButtons() {
        InfoRowBinding current = bi;
        Intrinsics.checkNotNull(current);
        TextView subscribeButton = current.footerText;
        ContestViewModel model = getViewModel();
        UserSessionManager sessionManager = UserSessionManager.instance;
        boolean subscribed = com.google.gson.internal.f_2.m();
        boolean showSubscribe = false;
        // The subscribe button (footerText) shows only when f_2.m() is false and the contest is
        // not inactive; 8 is View.GONE and 0 is View.VISIBLE.
        if (!subscribed) {
            if (model.getContest().getContestStatus() != ContestStatus.inactive)
                showSubscribe = true;
        }
        int subscribeVisibility;
        if (!showSubscribe)
            subscribeVisibility = 8;
        else
            subscribeVisibility = 0;
        subscribeButton.setVisibility(subscribeVisibility);

        current = bi;
        Intrinsics.checkNotNull(current);
        TextView enrollButton = current.detailText;

        ContestViewModel statusModel = getViewModel();

        ContestStatus inactive = ContestStatus.inactive;
        int enrollVisibility = 8;
        // The enroll button (detailText) is visible for every status except inactive.
        if (statusModel.getContest().getContestStatus() != inactive) {
            enrollVisibility = 0;
        }
        enrollButton.setVisibility(enrollVisibility);

        current = bi;
        Intrinsics.checkNotNull(current);
        ContestDetails details = getViewModel().getContest();
        // The enroll button is enabled only when the contest is neither inactive nor pending, the
        // user has not participated and f_2.m() is true; for example, an active contest the user
        // has not joined, with f_2.m() false, gives a disabled button.
        boolean disabled = details.getContestStatus() == ContestStatus.inactive;
        if (!disabled) {
            ContestStatus status = getViewModel().getContest().getContestStatus();
            ContestStatus pending = ContestStatus.pending;
            if (status == pending) {
                disabled = true;
            } else {
                ContestDetails participation = getViewModel().getContest();
                boolean participated = participation.isUserParticipated();
                if (!participated) {
                    UserSessionManager session = UserSessionManager.instance;
                    boolean subscribedNow = com.google.gson.internal.f_2.m();
                    if (!subscribedNow) {
                        disabled = true;
                    } else
                        disabled = false;
                } else
                    disabled = true;
            }
        }
        boolean enabled = !disabled;
        current.detailText.setEnabled(enabled);

        current = bi;
        Intrinsics.checkNotNull(current);
        ContestViewModel textModel = getViewModel();
        String str;
        // Label choice: a participating user gets the already-participating text whatever the
        // status, a pending contest otherwise gets the countdown, and any other status gets the
        // join text.
        if (!textModel.getContest().isUserParticipated()) {
            ContestStatus textStatus = textModel.getContest().getContestStatus();
            ContestStatus pendingStatus = ContestStatus.pending;
            if (textStatus == pendingStatus) {
                str = buildStartCountdownText(textModel);
            } else {
                str = "شارك في التحدي";
            }
        } else {
            str = "أنت بالفعل مشارك في التحدي";
        }

        current.detailText.setText((CharSequence) str);

        current = bi;
        Intrinsics.checkNotNull(current);
        TextView enrollText = current.detailText;
        ContestViewModel colorModel = getViewModel();
        ContestStatus colorStatus = colorModel.getContest().getContestStatus();
        int color;
        ContestStatus pendingColor = ContestStatus.pending;
        // Pending contests get dark_blue text and all other statuses get white.
        if (colorStatus != pendingColor) {
            Context context = MainApplication.appContext;
            Intrinsics.checkNotNull(context);
            color = ContextCompat.getColor(context, R.color.white);
        }
        else {
            Context context = MainApplication.appContext;
            Intrinsics.checkNotNull(context);
            color = ContextCompat.getColor(context, R.color.dark_blue);
        }

        enrollText.setTextColor(color);
    }

    // Time left until the contest starts: in days, otherwise in hours and minutes
    private static final String buildStartCountdownText(ContestViewModel contestViewModel) {
        // Milliseconds left before the start time; this is negative once the start has passed.
        long startTime = contestViewModel.getContest().getStartTime();
        Date date = new Date();
        long remaining = startTime - date.getTime();
        TimeUnit unit = TimeUnit.DAYS;
        TimeUnit unitMillis = TimeUnit.MILLISECONDS;
        String dialLine = "0";

        String prefix = "سينطلق التحدي بعد: ";
        // TimeUnit.convert truncates, so 2.9 days gives 2 and the two-day word, and 1.5 days gives
        // the one-day word.
        long days = unit.convert(remaining, unitMillis);
        // Zero or negative day counts fall to the hours-and-minutes branch, including start times
        // more than a day in the past.
        if (days > 0) {
            if (days > 2) {
                String daysText = "[" + days + "] أيام";
                dialLine = daysText.toString();
            } else if (days == 2) {
                dialLine = "يومين";
            } else {
                if (days == 1) {
                    dialLine = "يوم";
                }
            }
        } else {

            // Clamping keeps a past start at zero minutes, so the text reads "[0]" minutes rather
            // than a negative count.
            long totalMinutes = Math.max(0L, TimeUnit.MINUTES.convert(remaining, unitMillis));
            // Example: 90 minutes left gives hours 1 and minutes 30, so "[1:30]" with the hour
            // word; minutes are not zero-padded, so 65 minutes gives "[1:5]".
            int hours = (int) (totalMinutes / 60);//hours
            long minutes = totalMinutes - hours * 60;//minutes

            if(hours == 0) {
                String minutesText = "[" + minutes + "] دقيقة";
                dialLine = minutesText.toString();
            }
            else {
                String hoursText = "[" + hours + ":" + minutes + "] ساعة";
                dialLine = hoursText.toString();
            }
        }

        // The result is the fixed prefix, the chosen count text and a trailing space.
        StringBuilder sb = new StringBuilder();
        sb.append(prefix);
        sb.append(dialLine);
        sb.append(" ");
        return sb.toString();
    }
}
