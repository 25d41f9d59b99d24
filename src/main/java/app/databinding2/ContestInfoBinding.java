/*
 * Binds a contest-info layout to a ContestAboutFragment and turns taps on three of its views into
 * contest actions. The constructor collects the views, clears their layout tags, builds listeners
 * with ids 1 to 3 and calls invalidateAll(), whose flag makes the next executeBindings() attach
 * those listeners. handleClick() then works through the fragment held in viewModel: one id records
 * an analytics event, one opens the subscription screen and one sends an enrolment request through
 * the API. mDirtyFlags is guarded by the instance lock and shared by executeBindings(),
 * hasPendingBindings() and invalidateAll().
 */
package app.databinding2;

import android.content.Context;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.account.UserSessionManager;
import app.callback.DispatchingCallback;
import com.bellador.app.MainApplication;
import com.bellador.app.R;
import com.bellador.app.model.api.request.contest.EnrollInContestRequest;
import com.bellador.app.model.api.response.contest.ContestStatus;
import com.bellador.app.ui.activities.subscribe.SubscribeActivity;
import app.contest.ContestAboutFragment;
import app.contest.ContestViewModel;
import app.contest.ToggleLoadingEvent;
import app.databinding.listeners.ClickHandler;
import app.databinding.listeners.SwitchingClickListener;
import navigators.BookNavigator;
import app.network.ApiFactory;
import app.parcel.ActionSource;
import app.parcel.ActionSourceScreen;
import tracking.EventTracker;

public final class ContestInfoBinding extends InfoRowBinding implements ClickHandler {
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;
    public final SwitchingClickListener mCallback3;
    public final SwitchingClickListener mCallback1;
    public final SwitchingClickListener mCallback2;

    public ContestInfoBinding(View view) {
        // Seven slots: 0 is the root and 4 to 6 hold the views whose ids sViewsWithIds lists;
        // slots 1 to 5 go to the super constructor.
        this(view, mapBindings(view, 7, null, sViewsWithIds));
    }

    private ContestInfoBinding(View view, Object[] bindings) {
        super(null, view, (TextView) bindings[4], (TextView) bindings[5], (TextView) bindings[3], (ImageView) bindings[1], (TextView) bindings[2]);
        // -1 marks everything pending; invalidateAll() at the end of the constructor replaces it
        // with 2.
        this.mDirtyFlags = -1;
        TextView textView = (TextView) bindings[6];
        this.detailText.setTag((Object) null);
        this.iconView.setTag((Object) null);
        ((ConstraintLayout) bindings[0]).setTag((Object) null);
        this.footerText.setTag((Object) null);
        setRootTag(view);
        // The ids 1, 2 and 3 match the cases of handleClick(); executeBindings() puts 1 on
        // iconView, 2 on footerText and 3 on detailText.
        this.mCallback3 = new SwitchingClickListener(this, 3, 0);
        this.mCallback1 = new SwitchingClickListener(this, 1, 0);
        this.mCallback2 = new SwitchingClickListener(this, 2, 0);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The flags are read and cleared under the lock, so the next executeBindings() still sees a
            // concurrent invalidateAll() instead of dropping it.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // invalidateAll() sets exactly bit 2, so the three listeners are attached on the first executeBindings() after it.
        if ((dirtyFlags & 2) != 0) {
            this.detailText.setOnClickListener(this.mCallback3);
            this.iconView.setOnClickListener(this.mCallback1);
            this.footerText.setOnClickListener(this.mCallback2);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Non-zero from construction or any invalidateAll() until executeBindings() clears it.
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2;
        }
        // Made outside the lock; it asks the data-binding framework to schedule executeBindings().
        requestRebind();
    }

    @Override
    public final void handleClick(int i) {
        // Every branch does nothing while viewModel is null. Id 1 (iconView) only records
        // CONTEST_FAQ with EventTracker, id 2 (footerText) opens the subscription flow, id 3
        // (detailText) may enrol the user, and other ids do nothing.
        if (i != 1) {
            if (i != 2) {
                if (i == 3) {
                    ContestAboutFragment contestAboutFragment = this.viewModel;
                    if (contestAboutFragment != null) {
                        ContestViewModel viewModel = contestAboutFragment.getViewModel();
                        UserSessionManager companion = UserSessionManager.instance;
                        // Enrolment goes ahead only when f_2.m() returns true or the contest
                        // status is inactive; otherwise the tap is ignored.
                        if (com.google.gson.internal.f_2.m() || viewModel.getContest().getContestStatus() == ContestStatus.inactive) {
                            ContestViewModel contestViewModel = contestAboutFragment.getViewModel();
                            // mutableState receives ToggleLoadingEvent(true) before the request is
                            // queued, so the loading state is already set when the call starts.
                            // The request carries the contest id and true, and its reply goes to a
                            // DispatchingCallback built with the view model and 12.
                            contestViewModel.mutableState.setValue(new ToggleLoadingEvent(true));
                            Context context = MainApplication.appContext;
                            ApiFactory.getApi(context).enrollInContest(new EnrollInContestRequest(contestViewModel.getContest().getId(), true)).enqueue(new DispatchingCallback(contestViewModel, 12));
                        }
                    }
                }
            } else {
                ContestAboutFragment contestAboutFragment2 = this.viewModel;
                if (contestAboutFragment2 != null) {
                    int code = SubscribeActivity.DEFAULT_VALUE;
                    // The ActionSource carries the contest screen, the result of Z0 on the contest
                    // key and the contest title; the remaining arguments are false, null, false
                    // and 28.
                    BookNavigator.openSubscription(contestAboutFragment2.requireBaseActivity(), new ActionSource(ActionSourceScreen.contest, com.bumptech.glide.f_2.Z0(contestAboutFragment2.getViewModel().getContest().getKey()), contestAboutFragment2.getViewModel().getContest().getTitle()), false, null, false, 28);
                }
            }
        } else if (this.viewModel != null) {
            EventTracker.track("CONTEST_FAQ", "CONTEST_FAQ");
        }
    }

    static {
        // Maps contest_announcement, contest_info and contest_rewards to slots 4, 5 and 6.
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.contest_announcement, 4);
        sViewsWithIds.put(R.id.contest_info, 5);
        sViewsWithIds.put(R.id.contest_rewards, 6);
    }
}
