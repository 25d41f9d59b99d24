/*
 * Bundles many unrelated UI, network and analytics actions into one Runnable, so any of them can
 * be posted to a Handler or view. The constructor stores a target and an integer kind, and run
 * switches on the kind and casts the target to the type that kind expects. A mismatched pair
 * therefore fails with ClassCastException only when run executes, not at construction. Most kinds
 * pop a fragment's back stack or forward one call; others measure views, send an acknowledgement,
 * start an animation, log share analytics, post an EventBus event or schedule a delayed dialog.
 * Any kind outside 0 to 28 reaches the default branch, which delivers a task's result.
 */
package app.ui.listeners2;

import android.animation.ValueAnimator;
import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import app.account.devices.AccountLimitPerDeviceFragment;
import app.account.devices.RegisteredDevicesFragment;
import app.actions.ActionCallback;
import app.analytics.AnalyticsTracker;
import app.audiobook.library.SortOptionSelectionListener;
import app.base.RtlBaseActivity;
import app.basefragment.BaseFragment;
import app.cardchange.ChangeCardFragment;
import app.category.SeeAllMainContentFragment;
import app.category.state.ReadingGoalSetFragment;
import app.content.adapter.HomeAdapter;
import app.contest.ContestAboutFragment;
import app.contest.FragmentCallback;
import app.contest.challenges.ContestChallengesFragment;
import app.zaltevex.pending.ChangePackageFragment;
import app.zaltevex.pending.MySubscriptionFragment;
import app.zaltevex.pending.PendingPaymentFragment;
import app.help.ChoseFromFragment;
import app.help.StringDrawCallback;
import app.renlatix.PaymentReminderFragment;
import app.mainpage.MainFragment;
import app.network.ApiFactory;
import app.notifications3.NotificationManager2;
import app.offline.dispatch.EmptySuccessCallback;
import app.offline.dispatch.OfflineRequestDispatchModel;
import app.offline.dispatch.PersistentNetworkDispatcher;
import app.pager.CoverPagerHelper;
import app.parcel.AuthorAnalyticsModel;
import app.parcel.CategoryAnalyticalModel;
import app.payment.otherpayment.OtherPaymentMethodsFragment;
import app.payment.ui.PaymentOptionViewHolder;
import app.player.ui.AnimatorUpdateDispatcher;
import app.reader.settings2.ShareTarget;
import app.retry.RetryRequest;
import app.search2.SearchContentFragment;
import app.share.ShareCreationCallbacks;
import app.share.ShareCreationFragment;
import app.share.ShareQuote;
import app.tasks.DispatchTask;
import app.text.ResponseCallback;
import app.ui.subscription.SubBenefitsFragment;
import app.ui.subscription.SubStagesFragment;
import app.util4.AppUtils;

import cancellation.CancellationFragment;

import com.bellador.app.MainApplication;
import com.bellador.app.R;
import com.bellador.app.model.api.base.BelladorApiException;
import com.bellador.app.model.api.response.book.BookResponseUtils;
import com.bellador.app.model.api.response.marketing.AcknowledgeInAppNotificationRequest;
import com.bellador.app.model.api.response.marketing.InAppNotificationResponse;
import com.bellador.app.model.common.StringDrawRes;
import com.bellador.app.model.common.events.BelladorGlobalEvents;
import com.bellador.app.model.common.events.BelladorMessageEvent;
import com.bellador.app.model.common.subs.AllowedPaymentOption;
import com.bellador.app.ui.fragments.book_details.presentation.custom_views.AddBookToListView;
import com.bellador.app.ui.fragments.book_details.presentation.custom_views.BookDetailsInfoView;
import com.adjust.sdk.ActivityHandler;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.UUID;

import kh.a0_2;
import kh.b0_2;
import kh.y_2;

import org.greenrobot.eventbus.EventBus;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

public final class ActionRunner implements Runnable {
   /**
    * Selects the branch taken in run; it is fixed for the runner's lifetime.
    */
   public final int kind;
   /**
    * The object acted on; its real type must match the cast used by the chosen kind.
    */
   public final Object target;

   public ActionRunner(Object target, int kind) {
      this.kind = kind;
      this.target = target;
   }

   @Override
   public final void run() {
      switch (this.kind) {
         case 0:
            // Kinds 0 and 1 forward to static helpers of the view classes, passing the view in,
            // rather than calling instance methods.
            AddBookToListView.onToggleClicked((AddBookToListView) this.target);
            break;
         case 1:
            BookDetailsInfoView.Companion.applyLongTitleLayout((BookDetailsInfoView) this.target);
            break;
         case 2: {
            // measure the first cover image to derive the collapse threshold
            CoverPagerHelper holder = (CoverPagerHelper) this.target;
            RecyclerView recyclerView = null;
            // ViewPager2 keeps its pages in an internal RecyclerView at child 0; if that child is
            // anything else, nothing is measured.
            View view = ((ViewPager2) holder.viewPager).getChildAt(0);
            if (view instanceof RecyclerView) {
               recyclerView = (RecyclerView) view;
            }

            if (recyclerView != null) {
               // Child 0 is the first laid-out page, so before layout it is null and all three
               // fields stay as they were.
               View child = recyclerView.getChildAt(0);
               if (child != null) {
                  View coverImg = (ImageView) child.findViewById(R.id.bookCoverImage);
                  if (coverImg != null) {
                     holder.coverHeight = coverImg.getHeight();
                     // The cast truncates toward zero: a 200 px cover gives 130, and a 201 px
                     // cover gives 130.65, stored as 130.
                     holder.collapseThreshold = (int) (holder.coverHeight * 0.65F);
                     holder.measured = true;
                  }
               }
            }
            break;
         }
         case 3: {
            // Refreshes two adapter items, first the one matched by 6, then the one matched by -1;
            // if there is no adapter yet, nothing is refreshed.
            HomeAdapter adapter = ((MainFragment) this.target).adapter;
            if (adapter != null) {
               adapter.refreshItemByValue(6);
            }

            if (adapter != null) {
               adapter.refreshItemByValue(-1);
            }
            break;
         }
         case 4:
            ((ContestAboutFragment) this.target).updateButtons();
            break;
         case 5:
            ((ContestChallengesFragment) this.target).getViewModel().loadChallenges();
            break;
         case 6:
            ((AccountLimitPerDeviceFragment) this.target).popBackStackSafely();
            break;
         case 7:
            ((RegisteredDevicesFragment) this.target).popBackStackSafely();
            break;
         case 8: {
            // The view model must already hold a notification; a null response fails at getId.
            InAppNotificationResponse response = ((PaymentReminderFragment) this.target).getViewModel().getInAppNotification();
            // A fresh UUID on every run gives each acknowledgement its own request id.
            String requestId = UUID.randomUUID().toString();
            String id = response.getId();
            AcknowledgeInAppNotificationRequest requestObject = new AcknowledgeInAppNotificationRequest(requestId, id, null);
            // When this check returns true, the acknowledgement is queued through the persistent
            // dispatcher with empty headers. Otherwise it is sent at once through the default API,
            // and ResponseCallback kind 5 handles the reply.
            if (com.google.gson.internal.f_2.k()) {
               java.util.Map headers = MapsKt.emptyMap();
               OfflineRequestDispatchModel requestDispatchModel = new OfflineRequestDispatchModel("abjjadx/notifications/acknowledge", 1, requestObject, headers);
               PersistentNetworkDispatcher.sendRequest(requestDispatchModel, EmptySuccessCallback.INSTANCE);
            } else {
               Context context = MainApplication.appContext;
               ApiFactory.getDefaultApi(context).acknowledgeInAppNotification(requestObject).enqueue(new ResponseCallback(5));
            }
            break;
         }
         case 9: {
            ReadingGoalSetFragment fragment = (ReadingGoalSetFragment) this.target;
            // Starts the loading animation first, then animates from the seek bar's current
            // progress to the fragment's percentage.
            fragment.getBinding().loadingAnimation.playAnimation();
            int[] values = new int[]{fragment.getBinding().fontSizeSeekBar.getProgress(), fragment.percentage};
            // For progress 20 and percentage 60, the animator emits integers from 20 to 60 over
            // 500 ms, and each one goes to AnimatorUpdateDispatcher kind 1.
            ValueAnimator animator = ValueAnimator.ofInt(values);
            animator.setDuration(500L);
            animator.addUpdateListener(new AnimatorUpdateDispatcher(fragment, 1));
            animator.start();
            break;
         }
         case 10:
            ((SearchContentFragment) this.target).applySelectedSort();
            break;
         case 11: {
            ShareCreationFragment fragment = (ShareCreationFragment) this.target;
            // The share screen is popped before sharing starts; a null shareTarget then ends the
            // branch with no share and no analytics.
            fragment.popBackStackSafely();
            ShareTarget shareTarget = fragment.shareTarget;
            if (shareTarget != null) {
               try {
                  int platformId = shareTarget.id;
                  FragmentActivity activity = fragment.requireActivity();
                  AppUtils.shareToPlatform(platformId, activity, fragment.getShareRequest(), new FragmentCallback(fragment, 16));
               } catch (Exception e) {
                  // getActivity is used here instead of requireActivity, so a detached fragment
                  // just skips hiding the loader instead of throwing again.
                  FragmentActivity source = fragment.getActivity();
                  RtlBaseActivity baseActivity = source instanceof RtlBaseActivity ? (RtlBaseActivity) source : null;
                  if (baseActivity != null) {
                     baseActivity.hideLoading();
                  }
               }

               // The analytics below run even when the share threw. Ordinals 0 and 1 log
               // book_shared, ordinal 2 logs quote_shared, and any higher ordinal logs nothing.
               int ordinal = fragment.getShareRequest().shareType.ordinal();
               String forwardTo = shareTarget.packageName;
               if (ordinal != 0 && ordinal != 1) {
                  if (ordinal == 2) {
                     String bookName = fragment.getShareRequest().shareBookDetails.bookName;
                     String bookId = fragment.getShareRequest().shareBookDetails.bookId;
                     Iterable authorDetails = (Iterable) fragment.getShareRequest().shareBookDetails.authors;
                     // Kotlin's collectionSizeOrDefault returns the real size for collections and
                     // 10 for other iterables; it is used only as the list's initial capacity.
                     int authorCount = CollectionsKt.collectionSizeOrDefault(authorDetails, 10);
                     ArrayList authors = new ArrayList<>(authorCount);
                     for (AuthorAnalyticsModel author : (Iterable<AuthorAnalyticsModel>) authorDetails) {
                        // Each author is copied into a new model object before being handed to the
                        // tracker.
                        authors.add(new AuthorAnalyticsModel(author.authorId, author.authorName, author.isMainAuthor));
                     }
                     Iterable categoryDetails = (Iterable) fragment.getShareRequest().shareBookDetails.categories;
                     int categoryCount = CollectionsKt.collectionSizeOrDefault(categoryDetails, 10);
                     ArrayList categories = new ArrayList<>(categoryCount);
                     for (CategoryAnalyticalModel category : (Iterable<CategoryAnalyticalModel>) categoryDetails) {
                        categories.add(new CategoryAnalyticalModel(category.id, category.title, category.parentTitle));
                     }
                     String publisherName = fragment.getShareRequest().shareBookDetails.publisherName;
                     String publisherId = fragment.getShareRequest().shareBookDetails.publisherId;
                     boolean hasAudio = fragment.getShareRequest().shareBookDetails.hasAudio;
                     Integer progress = fragment.getShareRequest().shareBookDetails.progress;
                     Integer audioProgress = fragment.getShareRequest().shareBookDetails.audioProgress;
                     // Quote sharing needs a non-null quote, whose text and start and end offsets
                     // relative to the book go into the extra bundle.
                     ShareQuote quote = fragment.getShareRequest().quote;
                     String quoteText = quote.text;
                     ShareQuote startQuote = fragment.getShareRequest().quote;
                     ShareQuote endQuote = fragment.getShareRequest().quote;
                     HashMap extraBundle = new HashMap<>();
                     extraBundle.put("quote_text", quoteText);
                     // forward_to records the package name of the chosen share target.
                     extraBundle.put("forward_to", forwardTo);
                     extraBundle.put("start_index_relative_to_book", startQuote.startOffset);
                     extraBundle.put("end_index_relative_to_book", endQuote.endOffset);
                     AnalyticsTracker.trackBookPublished("quote_shared", bookName, bookId, authors, categories, publisherName, publisherId, hasAudio, progress, audioProgress, null, extraBundle);
                  }
               } else {
                  // Maps ordinal 0 to 1 and ordinal 1 to 2, and sharedFromName turns that number
                  // into the logged name.
                  int sharedFrom = 1;
                  if (fragment.getShareRequest().shareType.ordinal() != 0) {
                     sharedFrom = 2;
                  }
                  String bookName = fragment.getShareRequest().shareBookDetails.bookName;
                  String bookId = fragment.getShareRequest().shareBookDetails.bookId;
                  Iterable authorDetails = (Iterable) fragment.getShareRequest().shareBookDetails.authors;
                  int authorCount = CollectionsKt.collectionSizeOrDefault(authorDetails, 10);
                  ArrayList authors = new ArrayList<>(authorCount);
                  for (AuthorAnalyticsModel author : (Iterable<AuthorAnalyticsModel>) authorDetails) {
                     authors.add(new AuthorAnalyticsModel(author.authorId, author.authorName, author.isMainAuthor));
                  }
                  Iterable categoryDetails = (Iterable) fragment.getShareRequest().shareBookDetails.categories;
                  int categoryCount = CollectionsKt.collectionSizeOrDefault(categoryDetails, 10);
                  ArrayList categories = new ArrayList<>(categoryCount);
                  for (CategoryAnalyticalModel category : (Iterable<CategoryAnalyticalModel>) categoryDetails) {
                     categories.add(new CategoryAnalyticalModel(category.id, category.title, category.parentTitle));
                  }
                  String publisherName = fragment.getShareRequest().shareBookDetails.publisherName;
                  String publisherId = fragment.getShareRequest().shareBookDetails.publisherId;
                  boolean hasAudio = fragment.getShareRequest().shareBookDetails.hasAudio;
                  Integer progress = fragment.getShareRequest().shareBookDetails.progress;
                  Integer audioProgress = fragment.getShareRequest().shareBookDetails.audioProgress;
                  HashMap extraBundle = new HashMap<>();
                  extraBundle.put("shared_from", BookResponseUtils.sharedFromName(sharedFrom));
                  extraBundle.put("forward_to", forwardTo);
                  // Book shares log shared_from and forward_to but none of the quote fields.
                  AnalyticsTracker.trackBookPublished("book_shared", bookName, bookId, authors, categories, publisherName, publisherId, hasAudio, progress, audioProgress, null, extraBundle);
               }
            }
            break;
         }
         case 12:
            ((CancellationFragment) this.target).popBackStackSafely();
            break;
         case 13: {
            ChoseFromFragment fragment = (ChoseFromFragment) this.target;
            // Pops first, then hands drawRes to the static shared callback; nothing is delivered
            // if either of them is null.
            fragment.popBackStackSafely();
            StringDrawRes drawRes = fragment.drawRes;
            if (drawRes != null) {
               StringDrawCallback callback = ChoseFromFragment.sharedInstance;
               if (callback != null) {
                  callback.onStringDrawn(drawRes);
               }
            }
            break;
         }
         case 14:
            ((SubBenefitsFragment) this.target).popBackStackSafely();
            break;
         case 15:
            ((SubStagesFragment) this.target).popBackStackSafely();
            break;
         case 16:
            ((OtherPaymentMethodsFragment) this.target).popBackStackSafely();
            break;
         case 17:
            ((ChangePackageFragment) this.target).popBackStackSafely();
            break;
         case 18:
            ((PendingPaymentFragment) this.target).popBackStackSafely();
            break;
         case 19:
            ((MySubscriptionFragment) this.target).refreshSubscription();
            break;
         case 20:
            ((ChangeCardFragment) this.target).popBackStackSafely();
            break;
         case 21: {
            PaymentOptionViewHolder holder = (PaymentOptionViewHolder) this.target;
            // allowedPaymentOption must be non-null, because isExpanded is called on it directly.
            AllowedPaymentOption option = holder.allowedPaymentOption;
            // toggleExpansion is called only for an option that is not already expanded; an
            // expanded option is left alone.
            if (!option.isExpanded()) {
               holder.toggleExpansion();
            }
            break;
         }
         case 22:
            ((NotificationManager2) this.target).attachListener();
            break;
         case 23: {
            InAppNotificationResponse inAppNotificationResponse = (InAppNotificationResponse) this.target;
            FragmentActivity activity = AppUtils.asFragmentActivity(null);
            if (activity == null) {
               // try again until an activity is available
               new Handler().postDelayed(new ActionRunner(inAppNotificationResponse, 23), 1L);
            } else {
               // new Handler() binds to the calling thread's Looper, so this kind must run on a
               // thread that has one.
               Handler handler = new Handler();
               DispatchTask showNotificationRunnable = new DispatchTask(17, activity, inAppNotificationResponse);
               Integer showAfterSeconds = inAppNotificationResponse.getShowAfterSeconds();
               // The delay is showAfterSeconds times 1000 ms, or 5000 ms when that value is null.
               // For example, 3 seconds gives 3000 ms before DispatchTask kind 17 runs.
               handler.postDelayed(showNotificationRunnable, (showAfterSeconds != null ? showAfterSeconds.intValue() : 5) * 1000);
            }
            break;
         }
         case 24:
            ((RetryRequest) this.target).retry(false);
            break;
         case 25: {
            Throwable t = (Throwable) this.target;
            BelladorMessageEvent event = new BelladorMessageEvent(BelladorGlobalEvents.OnSemiTransparentSuccessOrFailure);
            // The event always carries FALSE in attachment, and attachment2 holds the message
            // text.
            event.attachment = Boolean.FALSE;
            // API exceptions supply their own localized message; any other throwable gets the
            // fixed fallback text, whatever its own message.
            if (t instanceof BelladorApiException) {
               event.attachment2 = ((BelladorApiException) t).getLocalizedMessage();
            } else {
               event.attachment2 = "\u0644\u0645 \u0646\u062a\u0645\u0643\u0646 \u0645\u0646 \u062a\u0623\u062c\u064a\u0644 \u0627\u0644\u062f\u0641\u0639\u0647 \u0628\u0633\u0628\u0628 \u0645\u0634\u0643\u0644\u0629 \u0641\u064a \u0627\u0644\u0625\u062a\u0635\u0627\u0644 \u0628\u0627\u0644\u0634\u0628\u0643\u0629. \u0627\u0644\u0631\u062c\u0627\u0621 \u0627\u0644\u0645\u062d\u0627\u0648\u0644\u0629 \u0645\u0631\u0651\u0629 \u0623\u062e\u0631\u0649. ";
            }

            // Delivered through the default EventBus instance to its registered subscribers.
            EventBus.getDefault().post(event);
            break;
         }
         case 26: {
            ActionCallback onAction = (ActionCallback) this.target;
            // The target must actually be a SortOptionSelectionListener, whose eventType chooses
            // which fragment type to pop.
            SortOptionSelectionListener listener = (SortOptionSelectionListener) onAction;
            int index = listener.eventType;
            // listener.target is cast per eventType, so a fragment that does not match its
            // eventType throws ClassCastException.
            BaseFragment fragment = listener.target;
            switch (index) {
               case 0:
                  ((SeeAllMainContentFragment) fragment).popBackStackSafely();
                  break;
               case 1:
                  ((AccountLimitPerDeviceFragment) fragment).popBackStackSafely();
                  break;
               case 2:
                  ((RegisteredDevicesFragment) fragment).popBackStackSafely();
                  break;
               case 3:
                  ((CancellationFragment) fragment).popBackStackSafely();
                  break;
               case 4:
                  ((ChoseFromFragment) fragment).popBackStackSafely();
                  break;
               case 5:
                  ((SubBenefitsFragment) fragment).popBackStackSafely();
                  break;
               case 6:
                  ((SubStagesFragment) fragment).popBackStackSafely();
                  break;
               case 7:
                  ((OtherPaymentMethodsFragment) fragment).popBackStackSafely();
                  break;
               case 8:
                  ((ChangePackageFragment) fragment).popBackStackSafely();
                  break;
               case 9:
                  ((PendingPaymentFragment) fragment).popBackStackSafely();
                  break;
               // Every eventType outside 0 to 9, negatives included, is treated as a
               // ChangeCardFragment.
               default:
                  ((ChangeCardFragment) fragment).popBackStackSafely();
            }
            break;
         }
         case 27: {
            ShareCreationCallbacks onAction = (ShareCreationCallbacks) this.target;
            // Pops the fragment referenced by the callbacks object, not the callbacks object
            // itself.
            onAction.fragment.popBackStackSafely();
            break;
         }
         case 28:
            // Forwards to a static method of the Adjust SDK's ActivityHandler, passing the target.
            ActivityHandler.b((ActivityHandler) this.target);
            break;
         default: {
            // deliver the task result to its listeners, or report the failure
            b0_2 task = (b0_2) this.target;
            a0_2 result = task.d;
            // A task whose d field is still null is left untouched.
            if (result != null) {
               Object value = result.a;
               if (value != null) {
                  // Listeners run while the task's monitor is held, over a snapshot copy of the
                  // set. A listener that adds or removes listeners on this thread therefore does
                  // not disturb the loop.
                  synchronized (task) {
                     LinkedHashSet listeners = task.a;
                     for (Iterator iterator = new ArrayList<>(listeners).iterator(); iterator.hasNext();) {
                        y_2 listener = (y_2) iterator.next();
                        listener.onResult(value);
                     }
                  }
               } else {
                  // A present result whose value is null takes this path, so no listener is called
                  // for it.
                  task.c(result.b);
               }
            }
         }
      }
   }
}
