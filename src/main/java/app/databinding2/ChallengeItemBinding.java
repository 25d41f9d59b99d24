/*
 * Binds one challenge row of a contest screen and handles its single click. A public constructor
 * maps the row's views and attaches one click listener to the container through the dirty-flag
 * cycle; the click reads the challenge from the bound viewHolder and its fragment and decides what
 * happens. A pending contest or a user who has not joined shows a fixed message; otherwise a
 * social challenge is shared or opened, an internal one follows its deep link, and a reading-list
 * one opens a fragment with the list id converted to a number.
 */
package app.databinding2;

import android.content.Context;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import app.base.RtlBaseActivity;
import app.book.navigation.AppNavigator;
import app.contest.challenges.ChallengeViewHolder;
import app.contest.challenges.ContestChallenge;
import app.contest.challenges.ContestChallengesFragment;
import app.contest.challenges.ContestChallengesViewModel;
import app.contest.challenges.InternalChallenge;
import app.contest.challenges.ReadingFromSpecificList;
import app.contest.challenges.SocialChallenge;
import app.contest.challenges.SocialChallengeShareCallback;
import app.databinding.listeners.ClickHandler;
import app.databinding.listeners.SwitchingClickListener;
import app.deeplink.DeepLinkRouter;
import app.parcel.ActionSource;
import app.parcel.ActionSourceScreen;
import app.social.ExternalApp;
import androidx.databinding.ViewDataBinding;
import com.bellador.app.MainApplication;
import com.bellador.app.R;
import com.bellador.app.model.api.response.contest.ContestStatus;
import app.util6.ApiErrorHandler;
import java.util.Date;

public class ChallengeItemBinding extends ViewDataBinding implements ClickHandler {
  // view id -> index in the bindings array
  public static final SparseIntArray viewIdIndexes = new SparseIntArray();

  /**
   * Holds -1 until the constructor's invalidateAll sets 2; executeBindings attaches the listener
   * when bit 2 is set.
   */
  public long mDirtyFlags = -1L;

  /**
   * Assigned from outside; onClick reads it and does nothing while it is null.
   */
  public ChallengeViewHolder viewHolder;

  public final View divider;
  public final ImageView icon;
  public final ConstraintLayout container;
  public final TextView status;
  public final TextView title;
  public final TextView subtitle;

  public ChallengeItemBinding(Object dataBindingComponent, View view, ImageView icon, TextView title, TextView subtitle, View divider, ConstraintLayout container, TextView status) {
      super(dataBindingComponent, view, 0);
      this.icon = icon;
      this.title = title;
      this.subtitle = subtitle;
      this.divider = divider;
      this.container = container;
      this.status = status;
  }

  /**
   * Field initializers run right after the superclass call inside the eight-argument constructor,
   * so this listener exists before the mapping constructor reaches invalidateAll and the
   * executeBindings that attaches it.
   */
  public final SwitchingClickListener mCallback1 = new SwitchingClickListener(this, 1, 0);

  static {
    viewIdIndexes.put(R.id.progress_view, 2);
    viewIdIndexes.put(R.id.challenge_mark, 3);
    viewIdIndexes.put(R.id.challenge_title, 4);
    viewIdIndexes.put(R.id.challenge_points, 5);
    viewIdIndexes.put(R.id.text_progress, 6);
  }

  public ChallengeItemBinding( View root) {
    // Seven slots, as the highest mapped index is 6.
    this(root, mapBindings(root, 7, null, viewIdIndexes));
  }

  private ChallengeItemBinding(View root, Object[] bindings) {
    // Slots go in by position: title gets slot 5 (challenge_points), subtitle slot 4
    // (challenge_title), divider slot 2 (progress_view), icon slot 3 (challenge_mark), container
    // slot 1 and status slot 6 (text_progress).
    this(null, root, (ImageView) bindings[3], (TextView) bindings[5], (TextView) bindings[4], (View) bindings[2], (ConstraintLayout) bindings[1], (TextView) bindings[6]);
    ((ConstraintLayout) bindings[0]).setTag(null);
    this.container.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Example: right after construction the flags are 2, so 2 & 0x2 is non-zero and the listener
    // is set; a later pass reads 0 and skips it.
    if ((dirtyFlags & 0x2L) != 0) {
        this.container.setOnClickListener(mCallback1);
    }
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 2;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public final void onClick( int sourceId) {
    // mCallback1 with id 1 is the only listener, so sourceId is not consulted.
    ChallengeViewHolder viewModel = viewHolder;
    if (viewModel != null) {
        ContestChallenge challenge = viewModel.challenge;
        // onChallengeClicked is cast to ContestChallengesFragment; any other implementation throws
        // ClassCastException here.
        ContestChallengesFragment fragment = (ContestChallengesFragment) viewModel.onChallengeClicked;
        // Checks run in order: a pending contest shows its message even to a user who has joined;
        // participation is checked only after that.
        if (fragment.getViewModel().getContest().getContestStatus() == ContestStatus.pending) {
            Context fragmentRequireContext = fragment.requireContext();
            ApiErrorHandler.showMessage(fragmentRequireContext,
                    "\u0627\u0644\u062a\u062d\u062f\u064a \u0644\u0645 \u064a\u0628\u062f\u0623 \u0628\u0639\u062f.. \u0648\u0644\u0643\u0646\u0647 \u0633\u064a\u0646\u0637\u0644\u0642 \u0642\u0631\u064a\u0628\u0627\u064b \u062c\u062f\u0627\u064b \u0648\u064a\u0645\u0643\u0646\u0643 \u0639\u0646\u062f\u0647\u0627 \u0627\u0644\u0628\u062f\u0621 \u0641\u064a \u062c\u0645\u0639 \u0627\u0644\u0646\u0642\u0627\u0637.",
                    1);
        }
        else if (!fragment.getViewModel().getContest().isUserParticipated()) {
            Context fragmentRequireContext = fragment.requireContext();
            ApiErrorHandler.showMessage(fragmentRequireContext,
                    "\u0644\u0644\u0645\u0634\u0627\u0631\u0643\u0629 \u0641\u064a \u0627\u0644\u062a\u062d\u062f\u064a\u0627\u062a \u0627\u0644\u0631\u062c\u0627\u0621 \u0627\u0644\u0627\u0634\u062a\u0631\u0627\u0643 \u0641\u064a \u0627\u0644\u0645\u0633\u0627\u0628\u0642\u0629 \u0623\u0648\u0644\u0627\u064b",
                    1);
        }
        else {
            // Kinds are tried in order social, internal, reading list; the first non-null field
            // decides and the rest are ignored. Example: a challenge with both socialChallenge and
            // internalChallenge set is handled as social.
            SocialChallenge socialChallenge = challenge.socialChallenge;
            if (socialChallenge != null) {
                ContestChallengesViewModel challengesViewModel = fragment.getViewModel();
                RtlBaseActivity activity = fragment.requireBaseActivity();
                int platform = socialChallenge.platform;
                // Platform 1 goes through the share dialog, 2 opens the challenge directly, and
                // any other value does nothing.
                if (platform == 1) {
                    Context appContext = MainApplication.appContext;
                    ExternalApp shareApp = ExternalApp.SHARE_APP;
                    PackageManager packageManager = appContext.getPackageManager();
                    // falls back to the in-app flow when the share app is not installed
                    try {
                        packageManager.getInstallerPackageName(shareApp.packageName);
                    } catch (IllegalArgumentException e) {
                        ContestChallengesViewModel.openSocialChallenge(activity, socialChallenge);
                        return;
                    }
                    int requestCode = com.facebook.internal.CallbackManagerImpl.RequestCodeOffset.Share.toRequestCode();
                    // checks whether the share dialog can show link content
                    canShow: {
                        if (!com.facebook.share.model.ShareLinkContent.class.isAssignableFrom(com.facebook.share.model.ShareLinkContent.class)) {
                            if (com.facebook.share.model.SharePhotoContent.class.isAssignableFrom(com.facebook.share.model.ShareLinkContent.class)) {
                                Date expiry = com.facebook.AccessToken.getCurrentAccessToken() != null ? com.facebook.AccessToken.getCurrentAccessToken().getExpires() : null;
                                if (com.facebook.AccessToken.isCurrentAccessTokenActive()) {
                                    break canShow;
                                }
                            }
                            if (!com.facebook.share.widget.ShareDialog.canShow(com.facebook.share.model.ShareLinkContent.class)) {
                                ContestChallengesViewModel.openSocialChallenge(activity, socialChallenge);
                                return;
                            }
                        }
                    }
                    com.facebook.share.widget.ShareDialog shareDialog = new com.facebook.share.widget.ShareDialog(activity, requestCode);
                    com.facebook.CallbackManager callbackManager = challengesViewModel.resultHandler;
                    shareDialog.registerCallback(callbackManager, new SocialChallengeShareCallback(challengesViewModel, activity, socialChallenge));
                    com.facebook.share.model.ShareLinkContent.Builder contentBuilder = new com.facebook.share.model.ShareLinkContent.Builder();
                    contentBuilder.setContentUrl(Uri.parse(socialChallenge.sharingUrl));
                    contentBuilder.setQuote(socialChallenge.quote);
                    com.facebook.share.model.ShareHashtag.Builder tagBuilder = new com.facebook.share.model.ShareHashtag.Builder();
                    String shareTag = socialChallenge.hashtag;
                    // A null hashtag becomes an empty string before it reaches the builder.
                    tagBuilder.setHashtag(shareTag == null ? "" : shareTag);
                    contentBuilder.setShareHashtag(tagBuilder.build());
                    shareDialog.show(contentBuilder.build());
                }
                else if (platform == 2) {
                    ContestChallengesViewModel.openSocialChallenge(activity, socialChallenge);
                }
            }
            else {
                ActionSourceScreen contest = ActionSourceScreen.contest;
                InternalChallenge internalChallenge = challenge.internalChallenge;
                if (internalChallenge != null) {
                    Uri uri = Uri.parse(internalChallenge.deepLink);
                    // The action source carries the contest screen, a value derived from the
                    // contest key and the contest title; the remaining arguments are fixed.
                    DeepLinkRouter.handleDeepLink(uri, false,
                            new ActionSource(contest, com.bumptech.glide.f_2.Z0(fragment.getViewModel().getContest().getKey()),
                            fragment.getViewModel().getContest().getTitle()), false, null, 24);
                }
                else {
                    ReadingFromSpecificList readingList = challenge.readingFromSpecificList;
                    if (readingList != null) {
                        FragmentActivity activity = fragment.getActivity();
                        // getActivity() returns null for a fragment that is not attached, and then
                        // the click does nothing.
                        if (activity != null) {
                            String listId = readingList.id;
                            Long bookId;
                            // Example: a list id of "42" gives 42L and showBookFragment runs; "4a"
                            // gives null and nothing opens.
                            if (listId != null) {
                                // The list id is converted here, and the resulting number
                                // opens that list's books.
                                bookId = kotlin.text.StringsKt.toLongOrNull(listId);
                            }
                            else {
                                bookId = null;
                            }
                            // A null listId or a null conversion result means no list is opened.
                            if (bookId != null) {
                                AppNavigator.showBookFragment(activity, bookId, new ActionSource(contest, null, 6));
                            }
                        }
                    }
                }
            }
        }
    }
  }
}
