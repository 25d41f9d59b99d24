/*
 * Binding of the payment reminder's popup layout: the constructor maps its views and creates four
 * SwitchingClickListeners whose ids route clicks into onClick, which acts on the bound
 * PaymentReminderFragment's in-app notification. After construction invalidateAll leaves only bit
 * 2 in dirtyFlags, so the next executeBindings attaches the four listeners and clears the mask. A
 * click on a non-dismissible notification records analytics and opens a deep link, leaving the
 * popup shown. Otherwise the popup is hidden.
 */
package app.databinding2;

import android.net.Uri;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.analytics.AnalyticsTracker;
import app.analytics2.AnalyticsEvent2;
import app.databinding.listeners.ClickHandler;
import app.databinding.listeners.SwitchingClickListener;
import app.deeplink.DeepLinkRouter;
import app.inappanalytics.InAppAnalytics;
import app.renlatix.DismissAction;
import app.renlatix.PaymentReminderFragment;

import com.bellador.app.R;
import com.bellador.app.model.api.response.marketing.InAppNotificationResponse;
import com.airbnb.lottie.LottieAnimationView;

import java.util.HashMap;

public final class AnimatedStatusBindingImpl extends AnimatedStatusBinding implements ClickHandler {
  /**
   * Gives each view without a binding tag its slot in the 12-slot array that mapBindings fills;
   * slots 5 to 11 come from here, and the lower slots hold the tagged views.
   */
  public static final SparseIntArray viewIds;

  static {
    viewIds = new SparseIntArray();
    viewIds.put(R.id.shadow_layout, 5);
    viewIds.put(R.id.container, 6);
    viewIds.put(com.onesignal.R.id.title, 7);
    viewIds.put(R.id.desc, 8);
    viewIds.put(R.id.center_image, 9);
    viewIds.put(R.id.loader, 10);
    viewIds.put(R.id.close_icon, 11);
  }

  public final SwitchingClickListener closeListener;

  public final SwitchingClickListener primaryActionListener;

  public final SwitchingClickListener secondaryActionListener;

  public final SwitchingClickListener tertiaryActionListener;

  public long dirtyFlags;
  /** The bound fragment, as PaymentReminderFragment sets it. */
  public PaymentReminderFragment fragment;

  public AnimatedStatusBindingImpl(final View view) {
    this(view, mapBindings(view, 12, null, viewIds));
  }

  private AnimatedStatusBindingImpl(final View view, final Object[] objects) {
    super(null, view , (TextView)objects[1], (TextView)objects[3], (ImageView)objects[9], (ImageView)objects[11], (ImageView)objects[4], (TextView)objects[8], (LottieAnimationView)objects[10], (TextView)objects[2], (TextView)objects[7]);
    // Every bit stays set until invalidateAll() replaces the mask with 2 at the end of construction.
    dirtyFlags = -1;
    titleView.setTag(null);
    subtitleView.setTag(null);
    imageView3.setTag(null);
    ((ConstraintLayout)objects[0]).setTag(null);
    valueView.setTag(null);
    setRootTag(view);
    // The second argument is the id onClick switches on: 1 primary, 2 secondary, 3 close, 4
    // tertiary.
    tertiaryActionListener = new SwitchingClickListener(this, 4, 0);
    secondaryActionListener = new SwitchingClickListener(this, 2, 0);
    primaryActionListener = new SwitchingClickListener(this, 1, 0);
    closeListener = new SwitchingClickListener(this, 3, 0);
    // Runs last so the listeners exist before bit 2 asks executeBindings() to attach them.
    invalidateAll();
  }

  @Override
  public final void executeBindings() {
    long l0;
    synchronized (this) {
      l0 = dirtyFlags;
      dirtyFlags = 0;
    }
    // Only invalidateAll sets bit 2, so the listeners are attached again only after an
    // invalidation; a pass with other bits does nothing.
    if ((l0 & 2) != 0) {
      titleView.setOnClickListener(primaryActionListener);
      subtitleView.setOnClickListener(closeListener);
      imageView3.setOnClickListener(tertiaryActionListener);
      valueView.setOnClickListener(secondaryActionListener);
    }
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
      dirtyFlags = 2;
    }
    // Schedules executeBindings for the new mask rather than running it here.
    requestRebind();
  }

  // Index is the id given to the SwitchingClickListener of the clicked view.
  @Override
  public final void onClick(final int index) {
    // With no fragment every case does nothing.
    final PaymentReminderFragment renlaTix = fragment;
    switch (index) {
      case 1:

      // A non-dismissible popup records action 1 and follows the main button's deep link. A
      // dismissible one logs in_app_popup_main_action_clicked with its key, title, description and
      // link, then hides with animation and passes DismissAction kind 0 as the follow-up.
      if (renlaTix != null) {
      if (renlaTix.getViewModel().getInAppNotification().isNonDismissible()) {
        InAppAnalytics.track(renlaTix.getViewModel().getInAppNotification(), 1);
        final Uri uri = Uri.parse(renlaTix.getViewModel().getInAppNotification().getButtonDeepLink());
        DeepLinkRouter.handleDeepLink(uri, false, renlaTix.getAnalyticsEvent(), false, null, 24);
      } else {
        final InAppNotificationResponse notification = renlaTix.getViewModel().getInAppNotification();
        final HashMap map = new HashMap<>();
        map.put("popup_key", notification.getNotificationKey());
        map.put("popup_title", notification.getTitle());
        map.put("popup_subtitle", notification.getDescription());
        map.put("popup_deep_link", notification.getButtonDeepLink());
        AnalyticsTracker.trackAnalyticalEvent(new AnalyticsEvent2("in_app_popup_main_action_clicked", map, null, 1020));
        renlaTix.hideWithAnimation(true, new DismissAction(renlaTix, 0));
      }
      }
      return;

      case 2:
      // Mirrors case 1 with action 2 and the secondary deep link. A dismissible popup is hidden
      // with DismissAction kind 1 and logs no event of its own.
      if (renlaTix != null) {
        if (renlaTix.getViewModel().getInAppNotification().isNonDismissible()) {
          InAppAnalytics.track(renlaTix.getViewModel().getInAppNotification(), 2);
          final Uri uri = Uri.parse(renlaTix.getViewModel().getInAppNotification().getSecondaryButtonDeepLink());
          DeepLinkRouter.handleDeepLink(uri, false, renlaTix.getAnalyticsEvent(), false, null, 24);
        } else {
          renlaTix.hideWithAnimation(true, new DismissAction(renlaTix, 1));
        }
      }
      return;

      case 3:
      // Close records action 3 whether or not the popup is dismissible, then hides with false and
      // no follow-up action.
      if (renlaTix != null) {
        InAppAnalytics.track(renlaTix.getViewModel().getInAppNotification(), 3);
        renlaTix.hideWithAnimation(false, null);
      }
      return;

      case 4:
      // Behaves the same as close, recording action 3 as well. Ids outside 1 to 4 match no case
      // and do nothing.
      if (renlaTix != null) {
        InAppAnalytics.track(renlaTix.getViewModel().getInAppNotification(), 3);
        renlaTix.hideWithAnimation(false, null);
      }
    }
  }
}
