/*
 * Binds a marketing banner card. The constructor passes eleven view slots to CountDownItemBinding,
 * clears two tags and creates one SwitchingClickListener with this object as handler.
 * executeBindings() attaches that listener to descriptionText after each reset. handleClick, the
 * ClickHandler callback, works on the view holder's banner: it may queue an acknowledge request,
 * then logs a marketing_banner_clicked event with the banner's fields and opens the banner's
 * button deep link.
 */
package app.databinding2;

import android.net.Uri;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;

import com.bellador.app.R;
import com.bellador.app.model.api.response.marketing.AcknowledgeBannerRequest;
import com.bellador.app.model.api.response.marketing.BannerModel;
import com.bellador.app.ui.custom_view.count_down.CountDownView;
import com.airbnb.lottie.LottieAnimationView;

import java.util.HashMap;
import java.util.UUID;

import app.analytics.AnalyticsTracker;
import app.analytics.AnalyticsUtils;
import app.analytics2.AnalyticsEvent2;
import app.banner.BannerViewHolder;
import app.banner.cache.BannerCache;
import app.databinding.listeners.ClickHandler;
import app.databinding.listeners.SwitchingClickListener;
import app.deeplink.DeepLinkRouter;
import app.parcel.ActionSource;
import app.parcel.ActionSourceScreen;
import app.offline.dispatch.OfflineRequestDispatchModel;
import app.offline.dispatch.PersistentNetworkDispatcher;
import app.account.UserSessionManager;
import kotlin.jvm.internal.Intrinsics;

public final class MarketingBannerBinding extends CountDownItemBinding implements ClickHandler {
   /**
    * Maps slots 2 to 11 by ID; slots 0 and 1 have no entry and reach the superclass through
    * bindings[0] and bindings[1].
    */
   public static final SparseIntArray sViewsWithIds = new SparseIntArray();
   /**
    * Starts as -1 so every bit, including bit 2, reads as dirty until invalidateAll() replaces it with 2.
    */
   public long mDirtyFlags = -1L;
   @NonNull
   public final SwitchingClickListener mCallback27;

   static {
      sViewsWithIds.put(R.id.subscribe_card, 2);
      sViewsWithIds.put(R.id.background_image, 3);
      sViewsWithIds.put(R.id.lottie_view, 4);
      sViewsWithIds.put(R.id.top_part, 5);
      sViewsWithIds.put(R.id.marketing_image_title, 6);
      sViewsWithIds.put(R.id.marketing_title, 7);
      sViewsWithIds.put(R.id.marketing_image_sub_title, 8);
      sViewsWithIds.put(R.id.marketing_sub_title, 9);
      sViewsWithIds.put(R.id.timer_count_down_view, 10);
      sViewsWithIds.put(R.id.timer_label, 11);
   }

   public MarketingBannerBinding(@NonNull View root) {
      // Twelve slots: the ten mapped IDs plus slots 0 and 1.
      this(root, mapBindings(root, 12, null, sViewsWithIds));
   }

   private MarketingBannerBinding(View root, Object[] bindings) {
      // The superclass takes the slots in its own order, 3, 4, 8, 6, 9, 7, 1, 2, 0, 10, 11; slot 5
      // is read separately and not passed on.
      super(null, root, (ImageView)bindings[3], (LottieAnimationView)bindings[4], (ImageView)bindings[8],
            (ImageView)bindings[6], (TextView)bindings[9], (TextView)bindings[7], (TextView)bindings[1],
            (CardView)bindings[2], (FrameLayout)bindings[0], (CountDownView)bindings[10], (TextView)bindings[11]);
      LinearLayout topPart = (LinearLayout)bindings[5];
      this.descriptionText.setTag(null);
      this.bannerFrame.setTag(null);
      this.setRootTag(root);
      // executeBindings() attaches this listener whenever bit 2 is dirty, so it has to exist before invalidateAll() marks
      // that bit.
      this.mCallback27 = new SwitchingClickListener(this, 1, 0);
      this.invalidateAll();
   }

   @Override
   public final void executeBindings() {
      long dirtyFlags;
      synchronized (this) {
         dirtyFlags = this.mDirtyFlags;
         // Reading and clearing under one lock means a bit set by a later invalidateAll() is not
         // lost and leads to another pass.
         this.mDirtyFlags = 0L;
      }

      // Bit 2 is set only by invalidateAll() and by the initial -1, so the listener is attached after each
      // reset, not on every pass.
      if ((2L & dirtyFlags) != 0L) {
         this.descriptionText.setOnClickListener(this.mCallback27);
      }
   }

   @Override
   public final boolean hasPendingBindings() {
      synchronized (this) {
         if (this.mDirtyFlags == 0L) {
            // Any nonzero value counts as pending, including the initial -1.
            return false;
         }
      }

      return true;
   }

   @Override
   public final void invalidateAll() {
      synchronized (this) {
         // Sets only bit 2, so the next executeBindings() reattaches mCallback27; nothing else is
         // bound.
         this.mDirtyFlags = 2L;
      }

      this.requestRebind();
   }

   @Override
   public final void handleClick(int sourceId) {
      // Does nothing when no view holder is set or when the holder has no banner.
      BannerViewHolder holder = this.viewModel;
      if (holder != null) {
         BannerModel banner = holder.banner;
         if (banner != null) {
            BannerCache bannerCache = BannerCache.INSTANCE;
            UserSessionManager sessionManager = UserSessionManager.INSTANCE;
            // The acknowledge request is sent only when f_2.k() returns true; the analytics event
            // and the deep link below run either way.
            if (com.google.gson.internal.f_2.k()) {
               // Each click gets a new random UUID as the request ID, sent together with the
               // banner ID.
               String requestId = UUID.randomUUID().toString();
               Intrinsics.checkNotNullExpressionValue(requestId, "randomUUID().toString()");
               String bannerId = banner.getId();
               AcknowledgeBannerRequest request = new AcknowledgeBannerRequest(requestId, bannerId);
               java.util.Map emptyHeaders = kotlin.collections.MapsKt.emptyMap();
               // The request is wrapped with the acknowledge path and an empty header map; the
               // callback given to sendRequest only returns Unit.
               OfflineRequestDispatchModel dispatchModel = new OfflineRequestDispatchModel("examplex/banners/action-acknowledge", 1, request, emptyHeaders);
               PersistentNetworkDispatcher dispatcher = PersistentNetworkDispatcher.INSTANCE;
               PersistentNetworkDispatcher.sendRequest(dispatchModel, () -> kotlin.Unit.INSTANCE);
            }

            AnalyticsUtils.tracker.getClass();
            HashMap eventParams = new HashMap();
            // Seven banner fields go into the event parameters under fixed keys, read straight
            // from the banner with no fallback, unlike the campaign values below.
            eventParams.put("banner_key", banner.getBannerKey());
            eventParams.put("banner_title", banner.getTitle());
            eventParams.put("banner_subtitle", banner.getSubtitle());
            eventParams.put("is_timer_activated", banner.getShowTimer());
            eventParams.put("button_text", banner.getButtonText());
            eventParams.put("button_deep_link", banner.getButtonDeepLink());
            eventParams.put("is_default_banner", banner.isDefaultBanner());
            AnalyticsTracker.trackAnalyticalEvent(new AnalyticsEvent2("marketing_banner_clicked", eventParams, null, 1020));
            Uri deepLink = Uri.parse(banner.getButtonDeepLink());
            Intrinsics.checkNotNullExpressionValue(deepLink, "parse(banner.buttonDeepLink)");
            ActionSourceScreen screen = ActionSourceScreen.home_banner;
            String bannerKey = banner.getBannerKey();
            String campaign = bannerKey;
            // The key and the title fall back to no_campaign independently; for example, a null
            // key with a set title gives campaign no_campaign and the real title.
            if (bannerKey == null) {
               campaign = "no_campaign";
            }

            String title = banner.getTitle();
            String campaignTitle = title;
            if (title == null) {
               campaignTitle = "no_campaign";
            }

            // The source screen is always home_banner; the parsed deep link and an ActionSource
            // built from the campaign values go to DeepLinkRouter.
            DeepLinkRouter.handleDeepLink(deepLink, false, new ActionSource(screen, campaign, campaignTitle), false, null, 24);
         }
      }
   }
}
