/*
 * Drives a profile screen that shows either the signed-in member's own profile or another
 * member's, chosen by an optional user id kept in the fragment arguments. onViewCreated builds two
 * response callbacks, one per case. refreshProfile, onResume, onActivityResult and the refresh
 * broadcast each pick between fetchOwnProfile and fetchProfile by comparing userId with the
 * session user's id. A successful response is stored in the shared profile field and passed to
 * bindProfile, which fills the header, counters, reading-now, to-read, read and posts sections.
 * Like and comment broadcasts patch the cached profile in place and re-render its posts, and
 * onDestroyView cancels pending calls and unregisters the receivers.
 */
package com.bellador.app.ui.fragments.profile;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.ToggleButton;
import android.widget.ViewSwitcher;

import androidx.fragment.app.FragmentActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bellador.app.R;
import com.bellador.app.model.api.base.ExceptionWithResponse;
import com.bellador.app.model.api.request.profile.action.FollowMemberRequest;
import com.bellador.app.model.api.response.profile.ProfileResponse;
import com.bellador.app.model.api.response.abjjadyah.NewsFeedParamsUtils;
import com.bellador.app.model.api.response.abjjadyah.SinglePostResponse;
import com.bellador.app.model.api.response.abjjadyah.comment.CommentsResponseParcel;
import com.bellador.app.model.api.response.book.BookResponse;
import com.bellador.app.model.common.AppUser;
import com.bellador.app.ui.activities.main_content.MainTabbedActivity;
import com.bellador.app.ui.activities.profile.OtherUsersReadsActivity;
import com.bellador.app.ui.activities.profile.ProfileAbjjadyatListActivity;
import com.bellador.app.ui.activities.profile.ProfileDetailsActivity;
import com.bellador.app.ui.custom_view.bellador.common.BookItemView;
import com.bellador.app.ui.custom_view.bellador.profile.ProfileBookProgressItemView;
import com.bellador.app.ui.custom_view.other.LoadingHelperView;
import glide.GlideRequest;
import com.github.siyamed.shapeimageview.CircularImageView;

import androidx.fragment.app.Fragment;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import app.account.UserSessionManager;

import retrofit2.Call;
import retrofit2.Response;

import app.network.ApiFactory;

import app.report.MultiTaskRunnable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.g_2;
import app.book.navigation.FontHelper;

import network.ResponseCallback;
import app.util4.AppUtils;
import app.persistence.ReaderUtils;

import logging.AppLogger;
import logging.Logger2;
import app.base.RtlBaseActivity;
import tabs.MainTabController;
import com.bellador.app.model.api.request.abjjadayah.ReportAbuseTypes;
import app.book.navigation.AppNavigator;
import glide.GlideRequests;

/**
 * {@link ProfileFragment} is a UI controller for User's profile screen
 */
public class ProfileFragment extends Fragment {

    public static final int defaultValue = 0;
    /**
     * Checked state mirrors profile.getMemberFollowingProfile(); bindProfile sets it and every
     * follow response resets it.
     */
    @BindView(R.id.follow_unfollow)
    public ToggleButton followUnfollow;
    @BindView(R.id.loadingHelperView)
    public LoadingHelperView loadingHelperView;
    @BindView(R.id.userImage)
    public CircularImageView userImage;
    @BindView(R.id.username)
    public TextView username;
    @BindView(R.id.memberSince)
    public TextView memberSince;
    @BindView(R.id.btnShowMoreAbjadeyyat)
    public TextView btnShowMoreAbjadeyyat;
    @BindView(R.id.readingSwitcher)
    public ViewSwitcher readingSwitcher;
    @BindView(R.id.read_radio)
    public RadioButton read;
    @BindView(R.id.will_read_radio)
    public RadioButton willRead;
    /**
     * Both profile calls are kept in fields so onDestroyView can cancel whichever is still in
     * flight.
     */
    public Call<ProfileResponse> userProfileCall;
    public Call<ProfileResponse> ownProfileCall;
    /**
     * Created in onViewCreated, so both are null before the view exists; fetchOwnProfile checks
     * for that and sends nothing while its callback is null.
     */
    public ResponseCallback<ProfileResponse> ownProfileCallback, userProfileCallback;
    /**
     * Last profile received from either callback, null until the first success; follow() and
     * postActionReceiver change it in place, and onResume rebinds from it.
     */
    public ProfileResponse profile;
    @BindView(R.id.about)
    public TextView about;
    @BindView(R.id.llUserAbjjadyat)
    public LinearLayout llUserAbjjadyat;
    @BindView(R.id.includeWillReadBooks)
    public View includeWillReadBooks;
    @BindView(R.id.includeReadBooks)
    public View includeReadBooks;
    @BindView(R.id.layoutFollowers)
    public View layoutFollowers;
    @BindView(R.id.layoutFollowing)
    public View layoutFollowing;
    @BindView(R.id.layoutRate)
    public View layoutRate;
    @BindView(R.id.layoutReview)
    public View layoutReview;
    @BindView(R.id.layoutEmptyBoxAbjadeyyat)
    public View layoutEmptyBoxAbjadeyyat;
    @BindView(R.id.layoutEmptyBoxReadToRead)
    public View layoutEmptyBoxReadToRead;
    @BindView(R.id.layoutProfileUserReadToRead)
    public View layoutProfileUserReadToRead;
    /**
     * Not bound by ButterKnife; onViewCreated looks these up inside the four counter layouts,
     * which all reuse the ids label and count.
     */
    public TextView followersLabel, followersCount, followingLabel, followingCount, rateLabel, ratingCount, reviewLabel, reviewCount;
    @BindView(R.id.saySomethingTo)
    public TextView saySomethingTo;
    @BindView(R.id.moreIcon)
    public ImageView moreIcon;
    /**
     * Set by the first successful profile response so onResume can rebind the cached profile
     * instead of fetching again.
     */
    public boolean profileLoaded = false;
    @BindView(R.id.llReadingNow)
    public LinearLayout llReadingNow;
    /**
     * Null means the own profile; a value equal to the session user's id is treated the same way
     * throughout.
     */
    public Long userId = null;
    /**
     * Kept so onDestroyView can cancel a follow request that is still running.
     */
    public Call<String> followCall;
    public Unbinder unbinder;

    /**
     * The id is stored under EXTRA_USER_ID only when non-null; with null no arguments are set,
     * onCreate leaves userId null, and the fragment shows the session user's own profile.
     */
    public static ProfileFragment newInstance(Long userId) {
        ProfileFragment fragment = new ProfileFragment();
        if (userId != null) {
            Bundle args = new Bundle();
            args.putLong("EXTRA_USER_ID", userId);
            fragment.setArguments(args);
        }
        return fragment;
    }

    @OnClick(R.id.follow_unfollow)
    public void follow() {
        // Disabled so repeated taps cannot queue several requests; both callback paths enable it
        // again.
        followUnfollow.setEnabled(false);
        // The same request is sent whether or not the member is already followed; the local flag
        // is flipped only after a 200 reply, so the client treats the request as a toggle. profile
        // must already be loaded here.
        followCall = ApiFactory.getDefaultApi(getActivity()).followMember(new FollowMemberRequest(profile.getId()));
        followCall.enqueue(new ResponseCallback<String>() {
            @Override
            public void onFailure(Call<String> call, Throwable throwable) {
                AppUtils.logException(throwable);
                // A ToggleButton flips its own checked state on click, so on failure it is reset
                // to the stored flag to undo that visual change.
                if (getActivity() != null && isAdded() && !isDetached() && followUnfollow != null) {
                    followUnfollow.setEnabled(true);
                    followUnfollow.setChecked(profile.getMemberFollowingProfile());
                    ReaderUtils.showError(getActivity(), throwable);
                }
            }

            @Override
            public void onResponse(Call<String> call, Response<String> response) {

                // Non-2xx replies are wrapped in ExceptionWithResponse and sent through onFailure,
                // so they get the same re-enable, reset and error dialog.
                if (response.isSuccessful()) {
                    if (getActivity() != null && isAdded() && !isDetached()) {
                        followUnfollow.setEnabled(true);
                        int responseCode = response.code();
                        // Only a 200 flips the stored flag; any other 2xx just re-enables the
                        // button and leaves the flag unchanged.
                        if (responseCode == 200) {
                            profile.setMemberFollowingProfile(!profile.getMemberFollowingProfile());
                            followUnfollow.setChecked(profile.getMemberFollowingProfile());
                        }
                    }
                } else {
                    onFailure(call, new ExceptionWithResponse(response));
                }
            }
        });

    }

    /**
     * Renders at most two posts into llUserAbjjadyat, each followed by a divider, or shows the
     * empty box when the list is empty; a null list leaves the section untouched.
     */
    public final void showPosts(ArrayList<SinglePostResponse> posts) {

        if (posts == null)
            return;

        if (!posts.isEmpty()) {
            btnShowMoreAbjadeyyat.setVisibility(View.VISIBLE);
            layoutEmptyBoxAbjadeyyat.setVisibility(View.GONE);
            // Cleared first because like and comment broadcasts call this again, and without
            // clearing the cards would stack up.
            llUserAbjjadyat.removeAllViews();
            View belladorView = NewsFeedParamsUtils.getBelladorBindedView(getActivity(), posts.get(0));
            // Each post view is created here, after onViewCreated's FontHelper pass over the root,
            // so the same pass is repeated on it.
            belladorView.setBackgroundDrawable(null);
            FontHelper.applyToViewGroup((ViewGroup) belladorView);
            // Explicit indices keep the order post, divider, post, divider.
            llUserAbjjadyat.addView(belladorView, 0);

            View horizontalRef1 = LayoutInflater.from(getActivity()).inflate(R.layout.layout_horizontal_line_ref,
                    null);
            llUserAbjjadyat.addView(horizontalRef1, 1);

            // The second-post check reads this.profile's list rather than posts; every call site
            // shown passes that same list, so the two agree.
            if (profile.getPosts().size() > 1) {
                View belladorView2 = NewsFeedParamsUtils.getBelladorBindedView(getActivity(), posts.get(1));
                belladorView2.setBackgroundDrawable(null);
                FontHelper.applyToViewGroup((ViewGroup) belladorView2);
                llUserAbjjadyat.addView(belladorView2, 2);

                View horizontalRef2 = LayoutInflater.from(getActivity()).inflate(
                        R.layout.layout_horizontal_line_ref, null);
                llUserAbjjadyat.addView(horizontalRef2, 3);
            }
        } else {
            btnShowMoreAbjadeyyat.setVisibility(View.GONE);
            layoutEmptyBoxAbjadeyyat.setVisibility(View.VISIBLE);
            TextView emptyMessageView = layoutEmptyBoxAbjadeyyat.findViewById(R.id.tvMsg);

            // Reads the session user without a null check. Viewing another member gives a passive
            // message with its drawables removed; the own profile gets a message whose click opens
            // saySomething.
            Long loggedUserId = UserSessionManager.instance.getUser().getId();
            if (userId != null && !loggedUserId.equals(userId)) {
                emptyMessageView.setText(R.string.other_user_empty_abjjadeyyat_msg);
                emptyMessageView.setCompoundDrawables(null, null, null, null);
            } else {
                emptyMessageView.setText(R.string.empty_abjjadeyyat_msg);
                emptyMessageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        saySomething();
                    }
                });
            }

        }
    }

    public final void refreshProfile() {
        if (UserSessionManager.instance.getUser() != null) {
            if (userId != null && !UserSessionManager.instance.getUser().getId().equals(userId)) {
                // For example userId 42 with session id 7 becomes fetchProfile("42"), while userId
                // null or 7 goes to fetchOwnProfile; with no session user nothing is fetched at
                // all.
                fetchProfile("" + userId);
            } else {
                fetchOwnProfile();
            }
        }
    }

    public final void fetchProfile(String username) {
        loadingHelperView.showLoading();
        // An empty string is sent as null. Needs loadingHelperView and userProfileCallback from
        // onViewCreated, so it must not run before the view is created.
        userProfileCall = ApiFactory.getDefaultApi(getActivity()).getProfileById(TextUtils.isEmpty(username) ? null : username);
        userProfileCall.enqueue(userProfileCallback);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only result code 1000 triggers a reload, and requestCode is not checked, so any child
        // started for a result that returns 1000 refreshes the profile the same way refreshProfile
        // would.
        if (resultCode == 1000) {
            if (userId != null && !UserSessionManager.instance.getUser().getId().equals(userId)) {
                fetchProfile("" + userId);
            } else {
                fetchOwnProfile();
            }
        }

    }


    public void fetchOwnProfile() {
        // Both checks let this run safely from onResume or a broadcast at points where the view or
        // the callback is not set up yet.
        if (loadingHelperView != null)
            loadingHelperView.showLoading();

        if (ownProfileCallback != null) {
            ownProfileCall = ApiFactory.getDefaultApi(getActivity()).getProfile();
            ownProfileCall.enqueue(ownProfileCallback);
        }
    }

    @OnClick(R.id.moreIcon)
    public void onMoreIcon() {

        // Assumes the host activity is an RtlBaseActivity; the two option labels are looked up
        // with getString on that activity.
        RtlBaseActivity activity = (RtlBaseActivity) getActivity();
        // Needs a loaded profile; the id is passed on with the report type user so the chosen
        // option applies to this member.
        long profileId = profile.getId();
        ArrayList<String> options = new ArrayList<>();
        options.add(activity.getString(2131886944));
        options.add(activity.getString(2131886264));
        g_2.M0(activity, options, new MultiTaskRunnable(activity, ReportAbuseTypes.user, profileId, "", 0));

    }


    public final BroadcastReceiver postActionReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Both actions carry the post id under EXTRA_LIKE_ITEM_ID, and posts not in the cached
            // profile are ignored.
            if (intent.getAction().equals("ACTION_LIKE")) {
                Bundle extras = intent.getExtras();
                long itemId = extras.getLong("EXTRA_LIKE_ITEM_ID");

                int postIndex = indexOfPost(ProfileFragment.this, itemId);

                if (postIndex != -1) {


                    ProfileResponse targetPost = ProfileFragment.this.profile;
                    int position = postIndex;
                    if (position != -1) {

                        SinglePostResponse postResponse =
                                targetPost.getPosts().get(position);
                        // The count changes before the flag flips because the ternary reads the
                        // current flag: likeCount 5 while liked becomes 4 and unliked; 5 while not
                        // liked becomes 6 and liked.
                        postResponse.setLikeCount(postResponse.getMemberLikesPost() ?
                                postResponse.getLikeCount() - 1
                                : postResponse.getLikeCount() + 1);

                        postResponse.setMemberLikesPost(
                                !postResponse.getMemberLikesPost());

                        showPosts(targetPost.getPosts());
                    }


                }
            } else if (intent.getAction().equals("ACTION_COMMENT")) {
                Bundle extras = intent.getExtras();
                // Comment broadcasts reuse the like extra key for the post id.
                long itemId = extras.getLong("EXTRA_LIKE_ITEM_ID");
                int postIndex = indexOfPost(ProfileFragment.this, itemId);
                if (postIndex != -1) {

                    CommentsResponseParcel commentItem =
                            extras.getParcelable("EXTRA_COMMENT");

                    ProfileResponse targetPost = ProfileFragment.this.profile;
                    int position = postIndex;
                    if (position != -1) {

                        // The parcel is appended to that post's cached comments list before the
                        // posts are drawn again.
                        targetPost.getPosts().get(position).getComments()
                                .add(commentItem);

                        showPosts(targetPost.getPosts());
                    }
                }
            }
        }
    };

    /**
     * Linear search by post id that returns the first match; returns -1 when the profile or its
     * post list is null or no post matches.
     */
    public static int indexOfPost(ProfileFragment fragment, long itemId) {

        int index = -1;

        // Static, so it reads the fragment's current profile on each call, including one replaced
        // by a newer response.
        if (fragment.profile != null && fragment.profile.getPosts() != null) {
            for (int i = 0; i < fragment.profile.getPosts().size(); i++) {
                if (fragment.profile.getPosts().get(i).getId() == itemId) {
                    return i;
                }
            }
        }

        return index;
    }

    public final BroadcastReceiver refreshReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Same routing as refreshProfile but without its null-session guard, so a session user
            // must exist when ACTION_REFRESH_UI arrives.
            if (userId != null && !UserSessionManager.instance.getUser().getId().equals(userId)) {
                fetchProfile("" + userId);
            } else {
                fetchOwnProfile();
            }
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // getLong yields 0 for a missing key, but the key is always present whenever
            // newInstance set arguments.
            userId = getArguments().getLong("EXTRA_USER_ID");
        }


        AppUser user = UserSessionManager.instance.getUser();
        // The options menu is enabled only for the own profile: no userId, no session user, or
        // userId equal to the session id.
        setHasOptionsMenu(userId == null || user == null || user.getId().equals(userId));

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment

        View view = inflater.inflate(R.layout.fragment_profile, container, false);
        // Binds every @BindView field and @OnClick method to this view; the Unbinder is kept so
        // onDestroyView can release them.
        unbinder = ButterKnife.bind(this, view);
        // Registered per view and unregistered in onDestroyView; postActionReceiver is registered
        // twice with separate filters, and one unregisterReceiver call removes both.
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(postActionReceiver,
                new IntentFilter("ACTION_LIKE"));

        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(postActionReceiver,
                new IntentFilter("ACTION_COMMENT"));

        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(refreshReceiver,
                new IntentFilter("ACTION_REFRESH_UI"));
        return view;
    }


    @OnClick(R.id.addAbjadeyyat)
    public void saySomething() {

        Logger2 log = AppLogger.logger;
        log.setTag("ProfileDetailsActivity");
        log.log("userId from profile fragment " + userId);

        // Opens the details screen with fragment id 5 and the possibly null userId, and uses
        // request code 0 so its 1000 result reloads the profile through onActivityResult.
        startActivityForResult(new Intent(getActivity(), ProfileDetailsActivity.class)
                .putExtra("EXTRA_FRAGMENT_ID", 5)
                .putExtra("EXTRA_ITEM", userId), 0);

    }

    @OnClick(R.id.read_radio)
    public void readClicked() {
        // The early return stops the ViewSwitcher from animating away when the read list is
        // already showing; showNext and showPrevious alternate between its two children.
        if (readingSwitcher.getCurrentView() == includeReadBooks) {
            return;
        }
        readingSwitcher.setInAnimation(getActivity(), R.anim.in_from_left);
        readingSwitcher.setOutAnimation(getActivity(), R.anim.out_to_right);
        readingSwitcher.showNext();
    }

    @OnClick(R.id.tvReadingNow)
    public void showMoreReadingNow() {
        showMoreReadings();
    }

    @OnClick(R.id.tvShowAllBooks)
    public void showMoreReadings() {
        // equals(null) is false, so a null userId reaches the second test and is treated as the
        // own profile.
        if (UserSessionManager.instance.getUser().getId().equals(userId) || userId == null) {
            // Inside MainTabbedActivity the host is cast to MainTabController and tab 1 is
            // selected directly; from any other host a new MainTabbedActivity is started with
            // tab_index 1.
            if (!(getActivity() instanceof MainTabbedActivity)) {
                Intent intent = new Intent(getActivity(), MainTabbedActivity.class);
                intent.putExtra("tab_index", 1);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                getActivity().startActivity(intent);
            } else
                ((MainTabController) getActivity()).selectTab(1);
        } else {
            // Another member's reads open in OtherUsersReadsActivity, named with the username text
            // currently shown.
            Intent intent = new Intent(getContext(), OtherUsersReadsActivity.class);
            intent.putExtra("user_name", username.getText().toString());
            intent.putExtra("user_id", userId);
            startActivity(intent);
        }
    }

    @OnClick(R.id.btnShowMoreAbjadeyyat)
    public void showMoreAbjjadyat() {

        Intent intent = new Intent(getActivity()
                , ProfileAbjjadyatListActivity.class);

        // Uses the loaded profile's id rather than userId, so it also works for the own profile
        // where userId may be null.
        intent.putExtra(
                "EXTRA_ITEM"
                , profile.getId());

        startActivity(intent);
    }

    @OnClick(R.id.will_read_radio)
    public void willReadClicked() {
        if (readingSwitcher.getCurrentView() == includeWillReadBooks) {
            return;
        }
        readingSwitcher.setInAnimation(getActivity(), R.anim.in_from_right);
        readingSwitcher.setOutAnimation(getActivity(), R.anim.out_to_left);
        readingSwitcher.showPrevious();
    }

    @Override
    public void onDestroyView() {
        // Retrofit reports a cancelled call through onFailure, so every callback checks that the
        // fragment is still attached before touching views.
        if (followCall != null) {
            followCall.cancel();
        }


        // Unregistered before unbinding, so no broadcast can re-render posts into views that are
        // being released.
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(postActionReceiver);
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(refreshReceiver);

        // hide() must run before unbind, because unbinding drops the bound views.
        loadingHelperView.hide();
        // Unbinding sets the @BindView fields to null, which is why the profile callbacks
        // null-check loadingHelperView and bindProfile returns early when username is null.
        unbinder.unbind();

        // Profile calls are cancelled after unbinding; their onFailure still passes the attachment
        // checks if the fragment stays added, and then relies on those null checks.
        if (userProfileCall != null) {
            userProfileCall.cancel();
        }

        if (ownProfileCall != null) {
            ownProfileCall.cancel();
        }
        super.onDestroyView();

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == android.R.id.home) {
            // The home or up item finishes the host activity instead of popping this fragment.
            getActivity().finish();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }


    public final void bindProfile(ProfileResponse profile) {

        // Skips when there is no data or the views are unbound, for example a late response after
        // onDestroyView.
        if (profile == null || username == null)
            return;

        username.setText(profile.getUsername());
        memberSince.setText(String.format(getString(R.string.member_since),
                g_2.K(profile.getJoinDate())));
        // Only the first space-separated word of the username goes into the prompt, so "Reader
        // One" becomes "Reader".
        saySomethingTo.setText(String.format(getString(R.string.say_something_to), profile.getUsername().split(" ")[0]));
        String profileImageUrl = profile.getProfileImageUrl();
        ((GlideRequest) ((GlideRequests) Glide.with(this)).m()
                .load(profileImageUrl))
                .o(R.drawable.default_image)
                .into(userImage);
        about.setText(profile.getBiography());
        // Counts are turned into strings because setText(int) would treat a bare int as a resource
        // id.
        followUnfollow.setChecked(profile.getMemberFollowingProfile());
        followersCount.setText(profile.getFollowerCount() + "");
        followingCount.setText(profile.getFollowingCount() + "");
        ratingCount.setText(profile.getRatingCount() + "");
        reviewCount.setText(profile.getReviewCount() + "");

        // Assumes the reading, to-read and read lists are non-null; only the posts list tolerates
        // null.
        List<BookResponse> readingBooks = profile.getReadingBooks();

        ProfileBookProgressItemView readingBookView1 =
                llReadingNow.findViewById(R.id.book_item1);
        ProfileBookProgressItemView readingBookView2 =
                llReadingNow.findViewById(R.id.book_item2);
        TextView viewAllReadings =
                llReadingNow.findViewById(R.id.tvShowAllBooks);
        FrameLayout flEmptyView =
                llReadingNow.findViewById(R.id.flEmptyContainer);

        // An empty list shows only the empty container; otherwise both book views and the view-all
        // link are shown before binding decides on the second slot.
        readingBookView1.setVisibility(
                readingBooks.isEmpty() ? View.GONE : View.VISIBLE);
        readingBookView2.setVisibility(
                readingBooks.isEmpty() ? View.GONE : View.VISIBLE);
        viewAllReadings.setVisibility(
                readingBooks.isEmpty() ? View.GONE : View.VISIBLE);
        flEmptyView.setVisibility(
                readingBooks.isEmpty() ? View.VISIBLE : View.GONE);

        if (!readingBooks.isEmpty()) {
            readingBookView1.bind(readingBooks.get(0));
            // With one book the second view is hidden again, so exactly one card shows.
            if (readingBooks.size() > 1)
                readingBookView2.bind(readingBooks.get(1));
            else
                readingBookView2.setVisibility(View.GONE);
        } else {
            TextView emptyMsgView = flEmptyView.findViewById(R.id.tvMsg);
            AppUser user = UserSessionManager.instance.getUser();
            // Without a session user the empty message keeps its layout text and gets no click
            // handler.
            if (user != null) {
                Long loggedUserId = user.getId();
                if (userId != null && !loggedUserId.equals(userId)) {
                    emptyMsgView.setText(R.string.other_user_empty_reading_msg);
                    emptyMsgView.setCompoundDrawables(null, null, null, null);
                } else {
                    emptyMsgView.setText(R.string.empty_reading_msg);
                    emptyMsgView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            showMoreReadings();
                        }
                    });
                }
            }
        }

//        PROFILE WILL READ BOOK SECTION
        List<BookResponse> willReadBooks = profile.getToReadBooks();

        // Title plus count, so a to-read count of 12 reads as the title followed by " (12)"; the
        // count comes from this.profile, which both callbacks set before calling bindProfile.
        willRead.setText(R.string.profile_will_read_books_title);
        willRead.append(" (" + this.profile.getToReadBookCount() + ")");

        BookItemView willReadBook1 = includeWillReadBooks.findViewById(R.id.book1);
        BookItemView willReadBook2 = includeWillReadBooks.findViewById(R.id.book2);
        BookItemView wishListBook3 = includeWillReadBooks.findViewById(R.id.book3);

        List<BookItemView> willReadBooksViews = new ArrayList<>();
        willReadBooksViews.add(willReadBook1);
        willReadBooksViews.add(willReadBook2);
        willReadBooksViews.add(wishListBook3);

        // Three fixed slots: books past the third are not shown, and unused slots become INVISIBLE
        // rather than GONE so the filled ones keep their places; two books fill slots 0 and 1 and
        // hide slot 2.
        for (int i = 0; i < 3; i++) {
            if (i < willReadBooks.size()) {
                willReadBooksViews.get(i).bindBook(willReadBooks.get(i));
                willReadBooksViews.get(i).setVisibility(View.VISIBLE);
            } else {
                willReadBooksViews.get(i).setVisibility(View.INVISIBLE);
            }
        }

//        PROFILE READ BOOKS
        List<BookResponse> readBooks = profile.getReadBooks();

        if (readBooks.isEmpty()) {
            layoutProfileUserReadToRead.setVisibility(View.GONE);
        } else {
            read.setText(R.string.profile_user_read_books_title);
            read.append(" (" + this.profile.getReadBookCount() + ")");

            BookItemView readBook1 = includeReadBooks.findViewById(R.id.book1);
            BookItemView readBook2 = includeReadBooks.findViewById(R.id.book2);
            BookItemView readBook3 = includeReadBooks.findViewById(R.id.book3);

            List<BookItemView> readBooksViews = new ArrayList<>();
            readBooksViews.add(readBook1);
            readBooksViews.add(readBook2);
            readBooksViews.add(readBook3);

            // Same three-slot rule as the to-read section.
            for (int i = 0; i < 3; i++) {
                if (i < readBooks.size()) {
                    readBooksViews.get(i).bindBook(readBooks.get(i));
                    readBooksViews.get(i).setVisibility(View.VISIBLE);
                } else {
                    readBooksViews.get(i).setVisibility(View.INVISIBLE);
                }
            }
        }


//        empty state when there are no read or to-read books

        if (profile.getToReadBookCount() < 1 && profile.getReadBookCount() < 1) {

            // The empty box depends on the server counts, not list sizes; showing it hides the
            // read and to-read container.
            layoutEmptyBoxReadToRead.setVisibility(View.VISIBLE);
            layoutProfileUserReadToRead.setVisibility(View.GONE);

            TextView emptyView = layoutEmptyBoxReadToRead.findViewById(R.id.tvMsg);

            // Returning here ends bindProfile, so for a signed-out viewer showPosts and the
            // posting-disabled check below do not run.
            if (!UserSessionManager.isLoggedIn()) {
                return;
            }

            Long loggedUserId = UserSessionManager.instance.getUser().getId();
            if (userId != null && !loggedUserId.equals(userId)) {
                emptyView.setText(R.string.other_user_empty_read_books_msg);
                emptyView.setCompoundDrawables(null, null, null, null);
            } else {
                emptyView.setText(R.string.empty_read_books_msg);
                emptyView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Unlike showMoreReadings, this always starts MainTabbedActivity with
                        // tab_index 1 and no extra flags, even when the host is already that
                        // activity.
                        Intent intent = new Intent(getActivity(), MainTabbedActivity.class);
                        intent.putExtra("tab_index",
                                1);
                        startActivity(intent);
                    }
                });
            }


        } else {
            layoutEmptyBoxReadToRead.setVisibility(View.GONE);
            layoutProfileUserReadToRead.setVisibility(View.VISIBLE);
        }


        // Posts are drawn last, from the profile passed in.
        showPosts(profile.getPosts());
        // Only hides and disables the prompt; nothing in bindProfile shows it again when a later
        // profile allows posting.
        if (profile.isDisablePostingTo()) {
            saySomethingTo.setVisibility(View.INVISIBLE);
            saySomethingTo.setEnabled(false);
            saySomethingTo.setClickable(false);
        }


    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // One font pass over the whole inflated tree; views added later, such as post cards, need
        // their own pass.
        FontHelper.applyToViewGroup((ViewGroup) view);

        // The four counter layouts reuse the ids label and count, so each lookup is scoped to its
        // own container.
        followersLabel = (TextView) layoutFollowers.findViewById(R.id.label);
        followersCount = (TextView) layoutFollowers.findViewById(R.id.count);


        followingLabel = (TextView) layoutFollowing.findViewById(R.id.label);
        followingCount = (TextView) layoutFollowing.findViewById(R.id.count);


        rateLabel = (TextView) layoutRate.findViewById(R.id.label);
        ratingCount = (TextView) layoutRate.findViewById(R.id.count);


        reviewLabel = (TextView) layoutReview.findViewById(R.id.label);
        reviewCount = (TextView) layoutReview.findViewById(R.id.count);

        followingLabel = (TextView) layoutFollowing.findViewById(R.id.label);
        followingCount = (TextView) layoutFollowing.findViewById(R.id.count);
        followingLabel.setText(R.string.profile_follow_following);

        followersLabel = (TextView) layoutFollowers.findViewById(R.id.label);
        followersCount = (TextView) layoutFollowers.findViewById(R.id.count);
        followersLabel.setText(R.string.profile_follow_followed_by);

        rateLabel = (TextView) layoutRate.findViewById(R.id.label);
        ratingCount = (TextView) layoutRate.findViewById(R.id.count);
        rateLabel.setText(R.string.profile_follow_rate);

        reviewLabel = (TextView) layoutReview.findViewById(R.id.label);
        reviewCount = (TextView) layoutReview.findViewById(R.id.count);
        reviewLabel.setText(R.string.profile_follow_reviews);


        // Both callbacks have to exist before any fetch; the fetches at the end of this method and
        // in onResume depend on that.
        ownProfileCallback = new ResponseCallback<ProfileResponse>() {
            @Override
            public void onFailure(Call<ProfileResponse> call, Throwable throwable) {

                AppUtils.logException(throwable);

                FragmentActivity activity = getActivity();

                if (activity != null && isAdded() && !isDetached()) {
                    // A 401 sends the user to login and skips the error view entirely.
                    if (throwable != null && throwable instanceof ExceptionWithResponse) {
                        ExceptionWithResponse ex = (ExceptionWithResponse) throwable;
                        //check if 401
                        if (ex.getResponse() != null && ex.getResponse().code() == 401) {
                            AppNavigator.openLogin(activity, false);
                            return;
                        }

                    }


                    if (loadingHelperView != null) {
                        // Network IOExceptions get the no-connection text and everything else gets
                        // the generic text; the retry action calls fetchOwnProfile again.
                        String errorMsg = getString((throwable != null && throwable instanceof IOException
                        ) ?
                                R.string.no_internet_connection : R.string.unexpected_error_msg);

                        loadingHelperView.showError(errorMsg, v -> fetchOwnProfile());
                    }
                }
            }

            @Override
            public void onResponse(Call<ProfileResponse> call, Response<ProfileResponse> response) {
                if (getActivity() != null && isAdded() && !isDetached()) {

                    // The whole response is ignored when the fragment is detached, so nothing is
                    // stored in that case.
                    if (response.isSuccessful()) {
                        profileLoaded = true;
                        ProfileResponse account = response.body();

                        UserSessionManager current = UserSessionManager.instance;
                        // When the returned profile is the session user's, its biography, join
                        // date, image and push setting are copied into the stored AppUser and
                        // saved, keeping the session copy in step.
                        if (current.getUser().getId().equals(account.getId())) {
                            Context context = getContext();
                            AppUser user = current.getUser();
                            if (user == null) {
                                user = new AppUser((String) null);
                            }
                            user.setBiography(account.getBiography());
                            user.setJoinDate(account.getJoinDate());
                            user.setProfileImageLarge(account.getProfileImageUrl());
                            user.setProfileImageOriginal(account.getProfileImageUrl());
                            user.setEnablePushNotifications(account.getEnablePushNotifications());
                            current.saveUser(user, context);
                        }

                        // Stored before bindProfile because bindProfile reads the book counts from
                        // this.profile.
                        profile = account;
                        bindProfile(account);
                        if (loadingHelperView != null)
                            loadingHelperView.hide();
                    } else {
                        onFailure(call, new ExceptionWithResponse(response));
                    }
                }
            }


        };

        // Same 401 and error handling as the own-profile callback, but the retry calls
        // fetchProfile with the current userId.
        userProfileCallback = new ResponseCallback<ProfileResponse>() {
            @Override
            public void onFailure(Call<ProfileResponse> call, Throwable throwable) {

                AppUtils.logException(throwable);

                FragmentActivity activity = getActivity();

                if (activity != null && isAdded() && !isDetached()) {
                    if (throwable != null && throwable instanceof ExceptionWithResponse) {
                        ExceptionWithResponse ex = (ExceptionWithResponse) throwable;
                        //check if 401
                        if (ex.getResponse() != null && ex.getResponse().code() == 401) {
                            AppNavigator.openLogin(activity, false);
                            return;
                        }

                    }


                    String errorMsg = getString((throwable != null && throwable instanceof IOException
                    ) ? R.string.no_internet_connection : R.string.unexpected_error_msg);
                    if (loadingHelperView != null)
                        loadingHelperView.showError(errorMsg, v -> fetchProfile("" + userId));
                }
            }

            @Override
            public void onResponse(Call<ProfileResponse> call, Response<ProfileResponse> response) {

                // Unlike the own-profile callback, a success is stored in profile and
                // profileLoaded even when the fragment is detached; only the UI work is guarded.
                if (response.isSuccessful()) {

                    profileLoaded = true;
                    ProfileResponse account = profile = response.body();

                    if (getActivity() != null && isAdded() && !isDetached()) {

                        // The action bar title is set to the member's username before binding.
                        AppUtils.setupTitleOnlyActionBar(getActivity(), getActivity().getActionBar(), profile.getUsername());

                        bindProfile(account);
                        if (loadingHelperView != null)
                            loadingHelperView.hide();
                    }
                } else {
                    onFailure(call, new ExceptionWithResponse(response));
                }
            }

        };


        // Starts hidden; each fetch shows the loader itself.
        loadingHelperView.hide();


        UserSessionManager current = UserSessionManager.instance;
        if (current.getUser() != null) {
            // Another member gets the follow button, the post prompt and the more icon, and
            // loading starts at once. The own profile hides them and is loaded by onResume through
            // refreshProfile.
            if (userId != null && !current.getUser().getId().equals(userId)) {

                followUnfollow.setVisibility(View.VISIBLE);
                saySomethingTo.setVisibility(View.VISIBLE);
                moreIcon.setVisibility(View.VISIBLE);
                fetchProfile("" + userId);

            } else {

                followUnfollow.setVisibility(View.INVISIBLE);
                saySomethingTo.setVisibility(View.INVISIBLE);
                moreIcon.setVisibility(View.INVISIBLE);

            }

        }

    }


    @Override
    public void onResume() {
        super.onResume();

        // Skips while the fragment is not added or is hidden, so hidden tabs do not bind or fetch.
        if (!(isAdded() && isVisible())) {
            return;
        }

        // A cached profile is rebound without a network call, which also shows local changes from
        // follow or broadcasts; otherwise refreshProfile fetches by the same routing rule.
        if (profileLoaded && profile != null) {
            bindProfile(profile);
        } else {
            refreshProfile();
        }
    }
}
