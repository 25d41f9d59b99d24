/*
 * Binds the profile screen layout. The public constructor maps the view tree into a 49-slot array,
 * binds the two included sections through helpers that throw on missing children, and passes
 * everything to the superclass. Six SwitchingClickListeners with ids 1 to 6 are attached by
 * executeBindings once flag value 2 is set, which requestRebind ensures at construction. Clicks
 * come back to handleCallback, which acts through the ProfileFragment held in profileViewModel:
 * toggling follow state, opening the report menu, stepping the ViewSwitcher either way, opening
 * profile details, or opening the other user's reads.
 */
package app.databinding2;

import android.content.Context;
import android.content.Intent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bellador.app.MainApplication;
import com.bellador.app.R;
import com.bellador.app.model.api.request.abjjadayah.ReportAbuseTypes;
import com.bellador.app.model.api.request.profile.action.FollowMemberRequest;
import com.bellador.app.ui.activities.profile.ProfileDetailsActivity;
import com.bellador.app.ui.custom_view.headers.ProfileBarView;
import com.bellador.app.ui.custom_view.profile.ReadingAchievementsView;
import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.progressindicator.CircularProgressIndicator;

import de.hdodenhof.circleimageview.CircleImageView;

import app.account.OnboardingBlocks;
import app.account.UserSessionManager;
import app.base.RtlBaseActivity;
import app.callback.DispatchingCallback;
import app.databinding.listeners.ClickHandler;
import app.databinding.listeners.SwitchingClickListener;
import app.network.ApiFactory;
import app.profile.ProfileFragment;
import app.profile.ProfileViewModel;
import app.profile.ToggleFollowButton;
import app.profile.ToggleFollowStatus;
import app.util.InstrumentUtils;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public final class ProfileFragmentBinding extends NewProfileFragmentBinding implements ClickHandler {

    /**
     * Slots 9 to 48 are found by layout id. Slots 0 to 8 are not in this map; they are the root
     * and the eight views whose tags the constructor resets.
     */
    public static final SparseIntArray VIEW_INDEX_MAP;

    static {
        VIEW_INDEX_MAP = new SparseIntArray();
        VIEW_INDEX_MAP.put(R.id.reading_now_layout, 9);
        VIEW_INDEX_MAP.put(R.id.include_will_read_books, 10);
        VIEW_INDEX_MAP.put(R.id.include_read_books, 11);
        VIEW_INDEX_MAP.put(R.id.abjjadyat_layout, 12);
        VIEW_INDEX_MAP.put(R.id.profile_bar_view, 13);
        VIEW_INDEX_MAP.put(R.id.swipe_fetcher, 14);
        // This scroll view id comes from a library's R class, not from the app's own R.
        VIEW_INDEX_MAP.put(com.onesignal.R.id.scrollView, 15);
        VIEW_INDEX_MAP.put(R.id.profile_layout, 16);
        VIEW_INDEX_MAP.put(R.id.shareProfile, 17);
        VIEW_INDEX_MAP.put(R.id.profileImage, 18);
        VIEW_INDEX_MAP.put(R.id.jewelContainer, 19);
        VIEW_INDEX_MAP.put(R.id.user_name, 20);
        VIEW_INDEX_MAP.put(R.id.profileBadgesRV, 21);
        VIEW_INDEX_MAP.put(R.id.userJoiningDate, 22);
        VIEW_INDEX_MAP.put(R.id.userBio, 23);
        VIEW_INDEX_MAP.put(R.id.profile_actions, 24);
        VIEW_INDEX_MAP.put(R.id.linearLayout2, 25);
        VIEW_INDEX_MAP.put(R.id.reviews_count, 26);
        VIEW_INDEX_MAP.put(R.id.rating_count, 27);
        VIEW_INDEX_MAP.put(R.id.followers_count, 28);
        VIEW_INDEX_MAP.put(R.id.following_count, 29);
        VIEW_INDEX_MAP.put(R.id.readingAchievementsContainer, 30);
        VIEW_INDEX_MAP.put(R.id.add_your_goals_button, 31);
        VIEW_INDEX_MAP.put(R.id.yearlyGoalsLayout, 32);
        VIEW_INDEX_MAP.put(R.id.editBookReadGoal, 33);
        VIEW_INDEX_MAP.put(R.id.readingGoalTitle, 34);
        VIEW_INDEX_MAP.put(R.id.remainingUnreadBooksCount, 35);
        VIEW_INDEX_MAP.put(R.id.remainingUnreadBooks, 36);
        VIEW_INDEX_MAP.put(R.id.readBooksCount, 37);
        VIEW_INDEX_MAP.put(R.id.readBooks, 38);
        VIEW_INDEX_MAP.put(R.id.totalSavedBooksCount, 39);
        VIEW_INDEX_MAP.put(R.id.totalBooks, 40);
        VIEW_INDEX_MAP.put(R.id.progressBarReadBooks, 41);
        VIEW_INDEX_MAP.put(R.id.readBooksPercentage, 42);
        VIEW_INDEX_MAP.put(R.id.noYearlyTargetContainer, 43);
        VIEW_INDEX_MAP.put(R.id.challengesContainer, 44);
        VIEW_INDEX_MAP.put(R.id.challengesTitle, 45);
        VIEW_INDEX_MAP.put(R.id.challengesRV, 46);
        VIEW_INDEX_MAP.put(R.id.profile_layout_user_read_toread, 47);
        VIEW_INDEX_MAP.put(R.id.loading_bar, 48);
    }

    public final SwitchingClickListener callback3;
    public final SwitchingClickListener callback1;
    public final SwitchingClickListener callback4;
    public final SwitchingClickListener callback2;
    public final SwitchingClickListener callback5;
    public final SwitchingClickListener callback6;
    public long dirtyFlags;

    public ProfileFragmentBinding(View view) {
        // The 49 is one more than the highest index in VIEW_INDEX_MAP.
        this(view, mapBindings(view, 49, null, VIEW_INDEX_MAP));
    }

    private ProfileFragmentBinding(View view, Object[] bindings) {
        // The included layouts in slots 12 and 9 go through the helpers below. Slots 10 and 11 go
        // through SimilarBooksBinding.bind. A null slot gives a null sub-binding without any bind
        // call.
        super(null, view, bindAbjjadyatLayout(bindings[12]), (Button) bindings[31], (ConstraintLayout) bindings[44],
                (RecyclerView) bindings[46], (TextView) bindings[45], (LinearLayout) bindings[33], (Button) bindings[4],
                (TextView) bindings[28], (TextView) bindings[29],
                bindings[11] != null ? SimilarBooksBinding.bind((View) bindings[11]) : null,
                bindings[10] != null ? SimilarBooksBinding.bind((View) bindings[10]) : null,
                (CardView) bindings[19], (LottieAnimationView) bindings[48], (ImageView) bindings[2],
                (ConstraintLayout) bindings[43], (LinearLayout) bindings[24], (RecyclerView) bindings[21],
                (ProfileBarView) bindings[13], (CircleImageView) bindings[18], (LinearLayout) bindings[47],
                (CircularProgressIndicator) bindings[41], (TextView) bindings[27], (RadioButton) bindings[6],
                (TextView) bindings[37], (TextView) bindings[42], (ReadingAchievementsView) bindings[30],
                (TextView) bindings[34], bindReadingNowLayout(bindings[9]), (TextView) bindings[35],
                (TextView) bindings[26], (LinearLayout) bindings[1], (LinearLayout) bindings[3],
                (LinearLayout) bindings[17], (TextView) bindings[8], (SwipeRefreshLayout) bindings[14],
                (TextView) bindings[39], (TextView) bindings[23], (TextView) bindings[22], (TextView) bindings[20],
                (ViewSwitcher) bindings[7], (RadioButton) bindings[5], (ConstraintLayout) bindings[32]);
        // -1 marks every bit dirty until requestRebind narrows the flags.
        this.dirtyFlags = -1;
        this.emptyText.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);

        // The font_light string is read here and later stored as optionRadio's tag. That view
        // keeps a tag while the other mapped views have theirs cleared.
        String string = optionRadio.getResources().getString(R.string.font_light);

        this.avatarImage.setTag(null);
        this.followButton.setTag(null);
        this.genderRadio.setTag(null);
        this.infoContainer.setTag(null);
        this.settingsContainer.setTag(null);
        this.viewSwitcher.setTag(null);
        optionRadio.setTag(string);
        setRootTag(view);
        // Ids 1 to 6 match the cases of handleCallback. The views they are attached to are set in
        // executeBindings.
        this.callback3 = new SwitchingClickListener(this, 3, 0);
        this.callback4 = new SwitchingClickListener(this, 4, 0);
        this.callback1 = new SwitchingClickListener(this, 1, 0);
        this.callback5 = new SwitchingClickListener(this, 5, 0);
        this.callback2 = new SwitchingClickListener(this, 2, 0);
        this.callback6 = new SwitchingClickListener(this, 6, 0);
        requestRebind();
    }

    // Binds the included abjjadyat layout; throws when one of its required child views is missing.
    private static SimilarBooksBinding bindAbjjadyatLayout(Object binding) {
        if (binding == null) {
            return null;
        }
        View rootView = (View) binding;
        // missingId starts at empty_text because the failure path for that child is the only one
        // that does not assign it. For example, a layout with an empty box but no empty text
        // reports empty_text.
        int missingId = R.id.empty_text;
        FrameLayout emptyBox = (FrameLayout) com.bumptech.glide.e_2.A(R.id.empty_box_abjadeyyat, rootView);
        if (emptyBox != null) {
            TextView emptyText = (TextView) com.bumptech.glide.e_2.A(R.id.empty_text, rootView);
            if (emptyText != null) {
                LinearLayout listLayout = (LinearLayout) com.bumptech.glide.e_2.A(R.id.profile_layout_user_abjjadyat_list,
                        rootView);
                if (listLayout != null) {
                    TextView showMore = (TextView) com.bumptech.glide.e_2.A(R.id.show_more_abjjadyat, rootView);
                    if (showMore != null) {
                        // All four children were found. The root is cast to LinearLayout, so a
                        // root of another type throws ClassCastException.
                        return new SimilarBooksBinding((LinearLayout) rootView, emptyBox, emptyText, listLayout, showMore, 3);
                    }
                    missingId = R.id.show_more_abjjadyat;
                } else {
                    missingId = R.id.profile_layout_user_abjjadyat_list;
                }
            }
        } else {
            missingId = R.id.empty_box_abjadeyyat;
        }
        // getResourceName returns the full package:type/entry name, so the message names the exact
        // missing id. The exception propagates out of the constructor and stops binding of the
        // whole profile layout.
        String resourceName = rootView.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    // Binds the included "reading now" layout; throws when one of its required child views is missing.
    private static AboutBookBinding bindReadingNowLayout(Object binding) {
        if (binding == null) {
            return null;
        }
        View rootView = (View) binding;
        int missingId;
        // When a lookup fails, missingId ends up naming that child, whether it was set before the
        // check or in the branch after it. An absent empty_box, for instance, reports empty_box.
        if ((FrameLayout) com.bumptech.glide.e_2.A(R.id.empty_box, rootView) != null) {
            missingId = R.id.empty_text;
            if ((TextView) com.bumptech.glide.e_2.A(R.id.empty_text, rootView) != null) {
                missingId = R.id.includeReadingNowItem1;
                View firstItemView = com.bumptech.glide.e_2.A(R.id.includeReadingNowItem1, rootView);
                if (firstItemView != null) {
                    BookProgressItemBinding firstItem = BookProgressItemBinding.bind(firstItemView);
                    // The second reading-now item must be present as well, and it is bound the
                    // same way as the first.
                    View secondItemView = com.bumptech.glide.e_2.A(R.id.includeReadingNowItem2, rootView);
                    if (secondItemView != null) {
                        BookProgressItemBinding.bind(secondItemView);
                        LinearLayout layout = (LinearLayout) rootView;
                        TextView showMore = (TextView) com.bumptech.glide.e_2.A(R.id.show_more_reading_now, rootView);
                        if (showMore != null) {
                            return new AboutBookBinding(firstItem, layout, showMore);
                        }
                        missingId = R.id.show_more_reading_now;
                    } else {
                        missingId = R.id.includeReadingNowItem2;
                    }
                }
            }
        } else {
            missingId = R.id.empty_box;
        }
        String resourceName = rootView.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void executeBindings() {
        long j;
        // The flags are read and cleared under the lock, so a rebind requested meanwhile is kept
        // for the next pass.
        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        if ((j & 2) != 0) {
            // Listener mapping: followButton to 3, avatarImage to 1, genderRadio to 5,
            // infoContainer to 2, emptyText to 6, and optionRadio to 4.
            this.followButton.setOnClickListener(this.callback3);
            this.avatarImage.setOnClickListener(this.callback1);
            this.genderRadio.setOnClickListener(this.callback5);
            this.infoContainer.setOnClickListener(this.callback2);
            this.emptyText.setOnClickListener(this.callback6);
            optionRadio.setOnClickListener(this.callback4);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until the first executeBindings, and again after each
            // requestRebind.
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public final void requestRebind() {
        synchronized (this) {
            // Flag value 2 is the only bit executeBindings tests, so this ensures the listeners
            // are attached on the next pass.
            this.dirtyFlags = 2L;
        }
        invalidateAll();
    }


    @Override
    public final void handleCallback(int id) {
        switch (id) {

            case 3: {
                // Each case reads profileViewModel when the click happens, so a click before a
                // fragment is set is ignored.
                ProfileFragment fragment = profileViewModel;
                if (fragment != null) {
                    UserSessionManager userSessionManager = UserSessionManager.instance;
                    ArrayList<?> onboardingBlocks = OnboardingBlocks.blocks;
                    // The follow state is touched only when this call returns false, and also only
                    // when a profile is loaded.
                    if (!com.google.gson.internal.f_2.w(9, false, fragment.requireActivity(), null, null)) {
                        ProfileViewModel vm = fragment.getViewModel();
                        if (vm.loadedProfile != null) {
                            // The button state is published first with false. The local following
                            // flag is then flipped before any request is sent, so the UI shows the
                            // new state without waiting for the network. The ! unboxes the
                            // Boolean, so a null flag throws NullPointerException.
                            vm.uiState.setValue(new ToggleFollowButton(false));
                            vm.getLoadedProfile().setMemberFollowingProfile(!vm.getLoadedProfile().getMemberFollowingProfile());
                            Boolean memberFollowingProfile = vm.getLoadedProfile().getMemberFollowingProfile();
                            Intrinsics.checkNotNullExpressionValue(memberFollowingProfile, "loadedProfile.memberFollowingProfile");
                            boolean following = memberFollowingProfile;
                            ToggleFollowStatus followStatus = new ToggleFollowStatus();
                            followStatus.following = following;
                            vm.uiState.setValue(followStatus);
                            // The service is built from the application context, not the
                            // fragment's. checkNotNull throws when that context is null. The
                            // response goes to a DispatchingCallback given the view model and 15.
                            Context context = MainApplication.appContext;
                            Intrinsics.checkNotNull(context);
                            Long userId = vm.userId;
                            ApiFactory.getService(context).followMember(new FollowMemberRequest(userId))
                                    .enqueue(new DispatchingCallback(vm, 15));
                        }
                    }
                }
                break;
            }
            case 1: {
                ProfileFragment fragment = profileViewModel;
                // This case needs a loaded profile. The activity is cast to RtlBaseActivity, and
                // checkNotNull throws when the fragment has no activity.
                if (fragment != null && fragment.getViewModel().loadedProfile != null) {
                RtlBaseActivity act = (RtlBaseActivity) fragment.getActivity();
                Intrinsics.checkNotNull(act);
                // The loaded profile's id is passed twice, together with the user report type and
                // the username. The username must not be null.
                long profileId = fragment.getViewModel().getLoadedProfile().getId().longValue();
                long profileId2 = fragment.getViewModel().getLoadedProfile().getId().longValue();
                ReportAbuseTypes reportType = ReportAbuseTypes.user;
                String username = fragment.getViewModel().getLoadedProfile().getUsername();
                Intrinsics.checkNotNullExpressionValue(username, "vm.loadedProfile.username");
                InstrumentUtils.INSTANCE.showReportAbuseMenu(act, profileId, profileId2, reportType, username);

            }
                break;
            }
            case 5: {
                ProfileFragment fragment = profileViewModel;
                if (fragment != null) {

                    NewProfileFragmentBinding profileFragmentBinding2 = fragment.getBinding();
                    FragmentActivity fragmentActivity = fragment.getActivity();
                    // Animations are set before showNext, so this switch slides the new child in
                    // from the left and the old one out to the right.
                    profileFragmentBinding2.viewSwitcher.setInAnimation(fragmentActivity, R.anim.slide_in_left);
                    profileFragmentBinding2 = fragment.getBinding();
                    fragmentActivity = fragment.getActivity();
                    profileFragmentBinding2.viewSwitcher.setOutAnimation(fragmentActivity, R.anim.slide_out_right);
                    ViewSwitcher viewSwitcher = fragment.getBinding().viewSwitcher;
                    viewSwitcher.showNext();
                }
                break;
            }
            case 2: {
            ProfileFragment fragment = profileViewModel;
            if (fragment != null) {

                // The details screen gets fragment id 5 and the viewed user's id as its item.
                // Request code 0 sends the result back to this fragment.
                Intent intent = new Intent(fragment.getActivity(), ProfileDetailsActivity.class).putExtra("EXTRA_FRAGMENT_ID", 5).putExtra("EXTRA_ITEM", fragment.getViewModel().userId);
                fragment.startActivityForResult(intent, 0);
            }
                break;
            }
            case 6: {
                ProfileFragment fragment = profileViewModel;
                if (fragment != null) {
                    fragment.openOtherUsersReads();
                }
                break;
            }
            case 4: {
                ProfileFragment fragment = profileViewModel;
                if (fragment != null) {

                NewProfileFragmentBinding profileFragmentBinding2 = fragment.getBinding();
                FragmentActivity fragmentActivity = fragment.getActivity();
                // Mirror of case 5: the new child enters from the right, the old one leaves to the
                // left, and the switcher steps back with showPrevious.
                profileFragmentBinding2.viewSwitcher.setInAnimation(fragmentActivity, R.anim.slide_in_right);
                profileFragmentBinding2 = fragment.getBinding();
                fragmentActivity = fragment.getActivity();
                profileFragmentBinding2.viewSwitcher.setOutAnimation(fragmentActivity, R.anim.slide_out_left);
                    ViewSwitcher viewSwitcher = fragment.getBinding().viewSwitcher;
                    viewSwitcher.showPrevious();
                }
                break;
            }
        }
    }
}
