/*
 * Shows a bottom sheet with the user's reading-challenge progress and a share button. onCreate
 * reads the donation campaign and the completed-donation count from arguments, sets the profile
 * view model's user id from the saved session and starts loadProfile. onCreateView inflates the
 * layout and binds every required child by id, failing with the id of the first one missing.
 * onViewCreated starts the lifecycle-scoped collector, then fills the header, the badge card and
 * the two point cards from the campaign, the count and the session user, and wires the share
 * button. The share result launcher is created in the constructor.
 */
package app.donation.share;

import app.registration.CompatHelper;

import android.app.Dialog;
import android.content.res.ColorStateList;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.LifecycleOwnerKt;

import com.bellador.app.R;
import com.bellador.app.model.api.response.donation_campaign.DonationCampaignResponse;
import com.bellador.app.model.common.AppUser;
import com.bellador.app.ui.custom_view.bellador.bellador.BelladorButton;
import com.bellador.app.ui.custom_view.bellador.common.BelladorCircularProgressbar;
import com.bellador.app.ui.custom_view.bellador.common.HelveticaTextView;
import com.bellador.app.ui.custom_view.headers.HomeScreenBarView;
import com.airbnb.lottie.LottieAnimationView;
import com.bumptech.glide.e_2;
import com.bumptech.glide.f_2;
import com.bumptech.glide.g_2;

import app.bookdetails2.ViewClickDispatcher;

import app.dialog.BottomSheetFragment;
import app.dialog.BottomSheetHeightListener;

import java.io.File;

import app.profile.ProfileViewModel;

import app.databinding2.ReadingCardBinding;
import app.databinding2.MultiLayoutBinding;
import app.databinding2.PointItemBinding;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;


import app.account.UserSessionManager;

import app.contest.ViewModelInitializer;


import app.ui.rate.CardValidCallback;

import app.tasks.CharClass;

public final class DonationShareFragment extends BottomSheetFragment {
   public static final int DEFAULT_FLAGS = 0;
   /**
    * Created in the constructor because AndroidX only accepts registerForActivityResult before the
    * fragment reaches STARTED; results go to CardValidCallback(this, 9).
    */
   public final androidx.activity.result.ActivityResultLauncher shareLauncher;
   /**
    * The view model is created by ViewModelInitializer on the first getValue(), which happens in
    * onCreate.
    */
   public final Lazy viewModel$delegate = LazyKt.lazy(new ViewModelInitializer(this, 7));
   /** The same lazy view model, typed, under the name the share sheet's state collector reads. */
   @SuppressWarnings("unchecked")
   public final Lazy<ProfileViewModel> viewModel = (Lazy<ProfileViewModel>) viewModel$delegate;
   /**
    * Stays "0" until onCreate replaces it with f_2.b1 of the "totalCompleteDonationsArg" argument;
    * the second point card shows this value.
    */
   public String totalCompleteDonations = "0";
   /**
    * Null when there are no arguments or no campaign parcel; every later read is null-checked, so
    * views fall back to their empty or zero states.
    */
   public DonationCampaignResponse donationCampaign;
   public File sharedFile;
   /**
    * Set only in onCreateView; onViewCreated throws if it is still null.
    */
   public MultiLayoutBinding binding;

   public DonationShareFragment() {
      androidx.activity.result.ActivityResultLauncher shareLauncher = this.registerForActivityResult(new androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult(), (androidx.activity.result.ActivityResultCallback) new CardValidCallback(this, 9));
      Intrinsics.checkNotNullExpressionValue(shareLauncher, "registerForActivityResul\u2026haredFile?.delete()\n    }");
      this.shareLauncher = shareLauncher;
   }

   @Override
   public final void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      DonationCampaignResponse response;
      // From API 33 (TIRAMISU) the campaign is read through CompatHelper. Older releases use the
      // untyped getParcelable(String) with the key "DonationCampaignResponseArg", which is
      // deprecated from API 33.
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
         Bundle arguments = this.getArguments();
         if (arguments != null) {
            response = (DonationCampaignResponse)CompatHelper.getDonationCampaignResponse(arguments);
         } else {
            response = null;
         }
      } else {
         Bundle legacyArguments = this.getArguments();
         if (legacyArguments != null) {
            response = (DonationCampaignResponse)legacyArguments.getParcelable("DonationCampaignResponseArg");
         } else {
            response = null;
         }
      }

      this.donationCampaign = response;
      Bundle donationArguments = this.getArguments();
      // When there are no arguments, null is passed to f_2.b1.
      this.totalCompleteDonations = f_2.b1(donationArguments != null ? donationArguments.getString("totalCompleteDonationsArg") : null);
      ProfileViewModel viewModel = (ProfileViewModel)this.viewModel$delegate.getValue();
      AppUser user = UserSessionManager.instance.loadUser();
      Long userId;
      // With no saved user the view model gets a null userId, and loadProfile is still called.
      if (user != null) {
         userId = user.getId();
      } else {
         userId = null;
      }

      viewModel.userId = userId;
      ((ProfileViewModel)this.viewModel$delegate.getValue()).loadProfile();
   }

   @Override
   public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      Intrinsics.checkNotNullParameter(inflater, "inflater");
      View view = inflater.inflate(R.layout.fragment_donation_share_bottom_sheet, container, false);
      // missingId is updated before each lookup to the id being searched for, so the exception
      // below names the first absent view. For example, if loading_bar is missing, missingId holds
      // R.id.loading_bar and the message ends with that id's resource name.
      int missingId = R.id.baheyaBadgesContainer;
      CardView badgesContainer = (CardView)e_2.A(R.id.baheyaBadgesContainer, view);
      if (badgesContainer != null) {
         missingId = R.id.donation_badges_layout;
         View badgesLayoutView = e_2.A(R.id.donation_badges_layout, view);
         if (badgesLayoutView != null) {
            // Included sub-layouts are bound through their own bind helpers, and the returned
            // bindings go into MultiLayoutBinding.
            ReadingCardBinding badgesLayout = ReadingCardBinding.bindContribution(badgesLayoutView);
            missingId = R.id.firstPointLayout;
            View firstPointView = e_2.A(R.id.firstPointLayout, view);
            if (firstPointView != null) {
               PointItemBinding firstPointLayout = PointItemBinding.bindPointItem(firstPointView);
               missingId = R.id.loading_bar;
               LottieAnimationView loadingBar = (LottieAnimationView)e_2.A(R.id.loading_bar, view);
               if (loadingBar != null) {
                  missingId = R.id.secondPointLayout;
                  View secondPointView = e_2.A(R.id.secondPointLayout, view);
                  if (secondPointView != null) {
                     PointItemBinding secondPointLayout = PointItemBinding.bindPointItem(secondPointView);
                     missingId = R.id.shareChallengeContainer;
                     ConstraintLayout shareChallengeContainer = (ConstraintLayout)e_2.A(R.id.shareChallengeContainer, view);
                     if (shareChallengeContainer != null) {
                        missingId = R.id.shareNowButton;
                        BelladorButton shareNowButton = (BelladorButton)e_2.A(R.id.shareNowButton, view);
                        if (shareNowButton != null) {
                           missingId = R.id.userDetailsView;
                           HomeScreenBarView userDetailsView = (HomeScreenBarView)e_2.A(R.id.userDetailsView, view);
                           if (userDetailsView != null) {
                              missingId = R.id.view7;
                              View view7 = e_2.A(R.id.view7, view);
                              if (view7 != null) {
                                 MultiLayoutBinding binding = new MultiLayoutBinding((ConstraintLayout)view, badgesContainer, badgesLayout, firstPointLayout, loadingBar, secondPointLayout, shareChallengeContainer, shareNowButton, userDetailsView, view7);
                                 this.binding = binding;
                                 ConstraintLayout root = (ConstraintLayout) binding.getRoot();
                                 Intrinsics.checkNotNullExpressionValue(root, "bi.root");
                                 return root;
                              }
                           }
                        }
                     }
                  }
               }
            }
         }
      }

      String resourceName = view.getResources().getResourceName(missingId);
      // Reached only when a required child view was not found; a NullPointerException fails the
      // view creation instead of returning a half-bound sheet.
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

   @Override
   public final void onViewCreated(View view, Bundle savedInstanceState) {
      Intrinsics.checkNotNullParameter(view, "view");
      this.expandedOnShow = true;
      Dialog dialog = getDialog();
      // The dialog can be null, and then no show listener is attached.
      if (dialog != null) {
         dialog.setOnShowListener(new BottomSheetHeightListener());
      }

      // The collector runs in this fragment's lifecycleScope, so it is cancelled when that
      // lifecycle is destroyed.
      xw.f_2.h(LifecycleOwnerKt.getLifecycleScope(this), null, 0, (s, c) -> LifecycleCollectorJobKt.lifecycleCollectorJob(this, (kotlin.coroutines.Continuation) c), 3);
      MultiLayoutBinding binding = this.binding;
      if (binding == null) {
         Intrinsics.throwUninitializedPropertyAccessException("bi");
         throw null;
      } else {
         // The header bar view comes from the binding field named guideline and is cast to
         // HomeScreenBarView.
         HomeScreenBarView userDetailsView = (HomeScreenBarView)binding.guideline;
         View backgroundView = userDetailsView.container;
         // The container and the two icons may be null on HomeScreenBarView, so each is checked
         // before use.
         if (backgroundView != null) {
            backgroundView.setBackgroundColor(ContextCompat.getColor(userDetailsView.getContext(), R.color.white));
         }

         ImageView icon = userDetailsView.notificationsIcon;
         if (icon != null) {
            g_2.Y(icon);
         }

         icon = userDetailsView.helpIcon;
         if (icon != null) {
            g_2.Y(icon);
         }

         UserSessionManager sessionManager = UserSessionManager.instance;
         UserSessionManager userSession = UserSessionManager.instance;
         AppUser user = userSession.loadUser();
         String profileImage = null;
         String username;
         // Username and profile image are each null when no user is saved, and both are passed to
         // bindProfile as they are.
         if (user != null) {
            username = user.getUsername();
         } else {
            username = null;
         }

         user = userSession.loadUser();
         if (user != null) {
            profileImage = user.getProfileImageOriginal();
         }

         userDetailsView.bindProfile(username, profileImage, com.google.gson.internal.f_2.m(), null);
         ReadingCardBinding badgesLayout = (ReadingCardBinding)binding.cardTwo;
         HelveticaTextView contributedTitle = (HelveticaTextView)badgesLayout.contributedTitle;
         contributedTitle.setTextColor(ContextCompat.getColor(contributedTitle.getContext(), R.color.grey));
         contributedTitle.setText(this.getString(R.string.good_reader_challenge));
         BelladorCircularProgressbar contributedProgress = (BelladorCircularProgressbar)badgesLayout.contributedProgress;
         DonationCampaignResponse campaign = this.donationCampaign;
         // areEqual against Boolean.TRUE treats a null campaign or a null isUserEnrolled as not
         // enrolled. Enrolled gives 100, anything else gives 0.
         boolean enrolled = Intrinsics.areEqual(campaign != null ? campaign.isUserEnrolled() : null, Boolean.TRUE);
         int enrolledProgress;
         if (enrolled) {
            enrolledProgress = 100;
         } else {
            enrolledProgress = 0;
         }

         Intrinsics.checkNotNullExpressionValue(contributedProgress, "initViews$lambda$13$lambda$12$lambda$3");
         BelladorCircularProgressbar.setContent$default(contributedProgress, null, null, R.drawable.crown, 11);
         // The same incomplete colour pair is used whether the progress is 0 or 100.
         contributedProgress.updateProgress(enrolledProgress, R.color.progress_incomplete, R.color.progress_incomplete_light);
         HelveticaTextView bodyText = (HelveticaTextView)badgesLayout.contributedBody;
         Intrinsics.checkNotNullExpressionValue(bodyText, "contributedBody");
         g_2.Y(bodyText);
         bodyText = (HelveticaTextView)badgesLayout.userContributionBody;
         Intrinsics.checkNotNullExpressionValue(bodyText, "userContributionBody");
         g_2.Y(bodyText);
         campaign = this.donationCampaign;
         Integer streakPercentage;
         if (campaign != null) {
            streakPercentage = campaign.getStreakPercentage();
         } else {
            streakPercentage = null;
         }

         View contributionCardView = badgesLayout.userContributionCard;
         // Without a streak percentage the contribution card goes through g_2.Y. With one, the
         // card's progress is set to that percentage in the yellow and gold colours and the card
         // goes through g_2.N0.
         if (streakPercentage == null) {
            CardView contributionCard = (CardView)contributionCardView;
            Intrinsics.checkNotNullExpressionValue(contributionCard, "donationBadgesLayout.userContributionCard");
            g_2.Y(contributionCard);
         } else {
            BelladorCircularProgressbar streakProgress = (BelladorCircularProgressbar)badgesLayout.userContributionProgress;
            Intrinsics.checkNotNullExpressionValue(streakProgress, "initViews$lambda$13$lambda$12$lambda$4");
            BelladorCircularProgressbar.setContent$default(streakProgress, null, null, R.drawable.cup, 11);
            streakProgress.updateProgress(streakPercentage, R.color.progress_yellow, R.color.light_gold);
            streakProgress.setBadgeIconColor(R.color.progress_yellow);
            CardView contributionCard = (CardView)contributionCardView;
            Intrinsics.checkNotNullExpressionValue(contributionCard, "donationBadgesLayout.userContributionCard");
            g_2.N0(contributionCard);
         }

         PointItemBinding pointLayout = (PointItemBinding)binding.firstPointLayout;
         ImageView pointIcon = (ImageView)pointLayout.pointIcon;
         Intrinsics.checkNotNullExpressionValue(pointIcon, "pointIcon");
         g_2.Y(pointIcon);
         HelveticaTextView pointValue = (HelveticaTextView)pointLayout.pointValue;
         pointValue.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(pointLayout.getRoot().getContext(), R.color.progress_incomplete_light)));
         pointValue.setTextColor(ContextCompat.getColor(pointValue.getContext(), R.color.dark_black));
         campaign = this.donationCampaign;
         // totalHours stays null if the campaign or its hours value is null, and setText(null)
         // leaves the text view empty.
         String totalHours = null;
         if (campaign != null) {
            Long totalHoursReadPerUsers = campaign.getTotalHoursReadPerUsers();
            if (totalHoursReadPerUsers != null) {
               totalHours = f_2.Z0(totalHoursReadPerUsers);
            }
         }

         pointValue.setText(totalHours);
         ViewGroup.LayoutParams layoutParams = pointValue.getLayoutParams();
         // The height is changed on the existing LayoutParams object, so requestLayout is needed
         // for the new height to take effect.
         layoutParams.height = CharClass.dpToPx(32);
         pointValue.requestLayout();
         HelveticaTextView pointLabel = (HelveticaTextView)pointLayout.pointLabel;
         pointLabel.setText(pointLayout.getRoot().getContext().getString(R.string.unread_words_count));
         pointLabel.setTextColor(ContextCompat.getColor(pointLabel.getContext(), R.color.grey));
         // The second point card gets the same styling but shows totalCompleteDonations under the
         // total_reading_sessions label.
         pointLayout = (PointItemBinding)binding.secondPointLayout;
         ImageView secondPointIcon = (ImageView)pointLayout.pointIcon;
         Intrinsics.checkNotNullExpressionValue(secondPointIcon, "pointIcon");
         g_2.Y(secondPointIcon);
         pointValue = (HelveticaTextView)pointLayout.pointValue;
         pointValue.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(pointLayout.getRoot().getContext(), R.color.progress_incomplete_light)));
         pointValue.setTextColor(ContextCompat.getColor(pointValue.getContext(), R.color.dark_black));
         pointValue.setText(this.totalCompleteDonations);
         layoutParams = pointValue.getLayoutParams();
         layoutParams.height = CharClass.dpToPx(32);
         pointValue.requestLayout();
         pointLabel = (HelveticaTextView)pointLayout.pointLabel;
         pointLabel.setText(pointLayout.getRoot().getContext().getString(R.string.total_reading_sessions));
         pointLabel.setTextColor(ContextCompat.getColor(pointLabel.getContext(), R.color.grey));
         ((BelladorButton)binding.shareNowButton).setOnClickListener(new ViewClickDispatcher(this, 3));
      }
   }
}
