/*
 * Drives a RecyclerView in one of two modes fixed by the constructor used: marketing banners with
 * optional countdown timers, or a list of selectable text options. Every adapter method switches
 * on viewType, and the same fields carry different data per mode: items is the option list or a
 * banner callback, source is the banner list or a selection listener, and selectedId is the
 * selected option id or a banner height. onCreateViewHolder builds a holder wired to these fields,
 * and onBindViewHolder fills it from the model at the given position.
 */
package app.content.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBinderMapperImpl;
import androidx.recyclerview.widget.RecyclerView;

import app.audiobook.library.SortOptionSelectionListener;
import app.banner.BannerBinder;
import app.banner.BannerItem;
import app.banner.BannerViewHolder;
import app.adapter.ChooseOptionViewHolder;
import app.book.navigation.FontHelper;
import app.databinding2.CountDownItemBinding;
import app.databinding2.ChooseOptionLayoutBinding;
import app.help.StringDrawCallback;
import app.runtime.DispatchingLambda;

import com.bellador.app.R;
import com.bellador.app.model.api.response.marketing.BannerModel;
import com.bellador.app.model.api.response.theme.Theme;
import com.bellador.app.model.api.response.theme.ThemeButton;
import com.bellador.app.model.api.response.theme.ThemeText;
import com.bellador.app.model.common.StringDrawRes;
import com.bellador.app.ui.custom_view.count_down.CountDownView;
import com.airbnb.lottie.LottieAnimationView;
import com.bumptech.glide.g_2;

import countdown.ViewCountDownTimer;

import kotlin.jvm.functions.Function1;

import app.banner.cache.BannerCache;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import androidx.databinding.DataBindingUtil;

import pt.EventLogger;

import kotlin.collections.EmptyList;

import actions.PostAction;

public final class MarketingOptionAdapter extends RecyclerView.Adapter {
    // 0 shows marketing banners, 1 shows a list of selectable options
    public final int viewType;
    /**
     * In option mode, the id of the selected option, handed to each ChooseOptionViewHolder when it
     * is created. The banner constructor never sets it, so it stays 0 and banner heights keep
     * their inflated values unless a caller assigns a positive value.
     */
    public int selectedId;
    /**
     * In option mode, the ArrayList of StringDrawRes options. In banner mode it holds the
     * BannerBinder, which onBindViewHolder casts to a Function1 and uses as the timer-expiry
     * callback.
     */
    public final Object items;
    /**
     * Passed to each new option holder; the banner constructor leaves it false.
     */
    public boolean checkable;
    /**
     * In option mode, the SortOptionSelectionListener, cast to StringDrawCallback when holders are
     * created. In banner mode, the List of BannerModel; it starts as the empty list, so no rows
     * show until a caller replaces it.
     */
    public Object source;

    /**
     * Option-mode constructor. The list reference is stored as given, so later edits to it change
     * the row count.
     */
    public MarketingOptionAdapter(int selectedId, ArrayList list, boolean checkable, SortOptionSelectionListener sortOptionSelectionListener) {
        super();
        this.viewType = 1;
        this.selectedId = selectedId;
        this.items = list;
        this.checkable = checkable;
        this.source = sortOptionSelectionListener;
    }

    @Override
    public final int getItemCount() {
        // Mode 0 counts banners in source and any other mode counts options in items. Each cast
        // only holds for the data the matching constructor stored.
        switch (viewType) {
            case 0:
                return ((List) source).size();
            default:
                return ((ArrayList) items).size();
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        switch (viewType) {
            case 0:
                BannerViewHolder bannerViewHolder = (BannerViewHolder) viewHolder;
                Intrinsics.checkNotNullParameter(bannerViewHolder, "holder");
                BannerModel bannerModel = (BannerModel) ((List) source).get(position);
                // in banner mode selectedId holds the banner height
                int bannerHeight = selectedId;
                Function1 onBannerTimerExceed = (Function1) items;
                DispatchingLambda dispatchingLambda = new DispatchingLambda(this, 14);
                Intrinsics.checkNotNullParameter(bannerModel, "banner");
                Intrinsics.checkNotNullParameter(onBannerTimerExceed, "onBannerTimerExceed");
                bannerViewHolder.banner = bannerModel;
                CountDownItemBinding countDownItemBinding = bannerViewHolder.binding;
                // Zero or negative leaves the inflated heights. Otherwise the frame and the card
                // get the same height so they stay aligned.
                if (bannerHeight > 0) {
                    countDownItemBinding.bannerFrame.getLayoutParams().height = bannerHeight;
                    countDownItemBinding.cardContainer.getLayoutParams().height = bannerHeight;
                }
                if (Intrinsics.areEqual(bannerModel.getShowTimer(), Boolean.TRUE)) {
                    // A cached remaining time for this banner id takes precedence over the server
                    // values. Without one, remaining = end - server time; for example, 1,000,000 -
                    // 940,000 gives 60,000 ms. Both values must be non-null here, or checkNotNull
                    // throws.
                    Long cachedRemaining = BannerCache.remainingTimes.get(bannerModel.getId());
                    if (cachedRemaining != null) {
                        bannerViewHolder.timestamp = cachedRemaining.longValue();
                    } else {
                        Long endDateMillis = bannerModel.getEndDateMillis();
                        Intrinsics.checkNotNull(endDateMillis);
                        long longValue = endDateMillis.longValue();
                        Long serverTimeMillis = bannerModel.getServerTimeMillis();
                        Intrinsics.checkNotNull(serverTimeMillis);
                        bannerViewHolder.timestamp = longValue - serverTimeMillis.longValue();
                    }
                    // An expired banner (0 ms or less) is hidden and its frame collapsed to height
                    // 0. invalidate and requestLayout make the list redraw and re-measure the row
                    // at that height. The countdown view and label are left untouched in this
                    // branch.
                    if (bannerViewHolder.timestamp <= 0) {
                        countDownItemBinding.bannerFrame.setVisibility(View.GONE);
                        View bannerFrame = countDownItemBinding.bannerFrame;
                        bannerFrame.getLayoutParams().height = 0;
                        bannerFrame.invalidate();
                        bannerFrame.requestLayout();
                    } else {
                        // daysHidden and the start duration are set before the timer check, so a
                        // rebind updates the view even when its timer is already running.
                        countDownItemBinding.countDownView.daysHidden = bannerModel.isInHours();
                        long startDuration = bannerViewHolder.timestamp;
                        CountDownView countDownView = countDownItemBinding.countDownView;
                        countDownView.setStartDuration(startDuration);
                        // the timer is created and started only once per view
                        if (!countDownView.running) {
                            countDownView.running = true;
                            (countDownView.timer = new ViewCountDownTimer(countDownView, countDownView.startDuration)).start();
                        }
                        g_2.N0(countDownView);
                        TextView timerLabel = countDownItemBinding.timerLabel;
                        Intrinsics.checkNotNullExpressionValue(timerLabel, "bi.timerLabel");
                        g_2.N0(timerLabel);
                        // Gives the countdown view the banner, its holder and the expiry callback
                        // on every bind, replacing whatever an earlier bind stored on a recycled
                        // view.
                        countDownView.bannerInfo = new BannerItem(bannerModel, bannerViewHolder, onBannerTimerExceed);
                    }
                } else {
                    // Banners without a timer hide both the countdown and its label.
                    countDownItemBinding.countDownView.setVisibility(View.GONE);
                    countDownItemBinding.timerLabel.setVisibility(View.GONE);
                }
                TextView subscribeText = countDownItemBinding.subscribeButton;
                String buttonText = bannerModel.getButtonText();
                // Button text is trimmed; a null text is set as null.
                subscribeText.setText(buttonText != null ? StringsKt.trim(buttonText).toString() : null);
                String lottiAnimationUrl = bannerModel.getLottiAnimationUrl();
                LottieAnimationView lottieAnimationView = countDownItemBinding.loadingAnimation;
                // The Lottie animation is loaded only when a URL exists; otherwise the view is
                // removed from layout.
                if (lottiAnimationUrl != null) {
                    lottieAnimationView.setAnimationFromUrl(bannerModel.getLottiAnimationUrl());
                    g_2.N0(lottieAnimationView);
                } else {
                    lottieAnimationView.setVisibility(View.GONE);
                }
                // Posting to bannerFrame runs the action after this bind returns, from the UI
                // thread's message queue, rather than during binding.
                PostAction postAction = new PostAction(bannerViewHolder, bannerModel, dispatchingLambda, 23);
                countDownItemBinding.bannerFrame.post(postAction);
                String title = bannerModel.getTitle();
                ImageView marketingImageTitle = countDownItemBinding.marketingImageTitle;
                TextView marketingTitle = countDownItemBinding.marketingTitle;
                // Text takes precedence over an image title. With no text, loadImage is called
                // even for a null URL, and the image view is then hidden if the URL is null or
                // empty. With text, the image view is hidden and the URL (empty if null) goes to
                // bindTextWithImage together with the text.
                if (title == null || title.length() == 0) {
                    marketingTitle.setVisibility(View.GONE);
                    String titleImageUrl = bannerModel.getTitleImageUrl();
                    Intrinsics.checkNotNullExpressionValue(marketingImageTitle, "bi.marketingImageTitle");
                    bannerViewHolder.loadImage(titleImageUrl, marketingImageTitle);
                    String titleImageUrl2 = bannerModel.getTitleImageUrl();
                    if (titleImageUrl2 == null || titleImageUrl2.length() == 0) {
                        marketingImageTitle.setVisibility(View.GONE);
                    } else {
                        g_2.N0(marketingImageTitle);
                    }
                } else {
                    Intrinsics.checkNotNullExpressionValue(marketingTitle, "bi.marketingTitle");
                    g_2.N0(marketingTitle);
                    marketingImageTitle.setVisibility(View.GONE);
                    String title2 = bannerModel.getTitle();
                    if (title2 == null) {
                        title2 = "";
                    }
                    String titleImageUrl3 = bannerModel.getTitleImageUrl();
                    bannerViewHolder.bindTextWithImage(marketingTitle, title2, titleImageUrl3 == null ? "" : titleImageUrl3);
                }
                // The subtitle follows the same text-over-image rule as the title.
                String subtitle = bannerModel.getSubtitle();
                ImageView marketingImageSubTitle = countDownItemBinding.marketingImageSubTitle;
                TextView marketingSubTitle = countDownItemBinding.marketingSubTitle;
                if (subtitle == null || subtitle.length() == 0) {
                    marketingSubTitle.setVisibility(View.GONE);
                    String subtitleImageUrl = bannerModel.getSubtitleImageUrl();
                    Intrinsics.checkNotNullExpressionValue(marketingImageSubTitle, "bi.marketingImageSubTitle");
                    bannerViewHolder.loadImage(subtitleImageUrl, marketingImageSubTitle);
                    String subtitleImageUrl2 = bannerModel.getSubtitleImageUrl();
                    if (subtitleImageUrl2 == null || subtitleImageUrl2.length() == 0) {
                        marketingImageSubTitle.setVisibility(View.GONE);
                    } else {
                        g_2.N0(marketingImageSubTitle);
                    }
                } else {
                    Intrinsics.checkNotNullExpressionValue(marketingSubTitle, "bi.marketingSubTitle");
                    g_2.N0(marketingSubTitle);
                    marketingImageSubTitle.setVisibility(View.GONE);
                    String subtitle2 = bannerModel.getSubtitle();
                    if (subtitle2 == null) {
                        subtitle2 = "";
                    }
                    String subtitleImageUrl3 = bannerModel.getSubtitleImageUrl();
                    bannerViewHolder.bindTextWithImage(marketingSubTitle, subtitle2, subtitleImageUrl3 == null ? "" : subtitleImageUrl3);
                }
                String buttonText2 = bannerModel.getButtonText();
                TextView subscribeButton = countDownItemBinding.subscribeButton;
                // Empty button text makes the button INVISIBLE rather than GONE, so it keeps its
                // space in the layout.
                if (buttonText2 == null || buttonText2.length() == 0) {
                    subscribeButton.setVisibility(View.INVISIBLE);
                } else {
                    Intrinsics.checkNotNullExpressionValue(subscribeButton, "bi.subscribeButton");
                    g_2.N0(subscribeButton);
                }
                // Theme styling runs after all visibility changes. The third argument is true when
                // the banner has no button deep link. parseConfigs is called again for every
                // lookup.
                Theme theme = bannerModel.getTheme();
                ThemeButton themeButton = bannerModel.getTheme().parseConfigs().getButtons().getPrimary();
                Intrinsics.checkNotNullExpressionValue(subscribeButton, "bi.subscribeButton");
                String buttonDeepLink = bannerModel.getButtonDeepLink();
                theme.setButtonTheme(themeButton, subscribeButton, buttonDeepLink == null || buttonDeepLink.length() == 0);
                // The countdown view and the title use the small-title style, the timer label the
                // secondary style, and the subtitle the normal-text style.
                ThemeText smallTitle = bannerModel.getTheme().parseConfigs().getText().getSmallTitle();
                countDownItemBinding.countDownView.setTheme(smallTitle);
                Theme theme2 = bannerModel.getTheme();
                ThemeText secondaryText = bannerModel.getTheme().parseConfigs().getText().getSecondaryText();
                TextView timerLabel = countDownItemBinding.timerLabel;
                Intrinsics.checkNotNullExpressionValue(timerLabel, "bi.timerLabel");
                theme2.setTextTheme(secondaryText, timerLabel);
                Theme theme3 = bannerModel.getTheme();
                ThemeText smallTitle2 = bannerModel.getTheme().parseConfigs().getText().getSmallTitle();
                Intrinsics.checkNotNullExpressionValue(marketingTitle, "bi.marketingTitle");
                theme3.setTextTheme(smallTitle2, marketingTitle);
                Theme theme4 = bannerModel.getTheme();
                ThemeText normalText = bannerModel.getTheme().parseConfigs().getText().getNormalText();
                Intrinsics.checkNotNullExpressionValue(marketingSubTitle, "bi.marketingSubTitle");
                theme4.setTextTheme(normalText, marketingSubTitle);
                return;
            default:
                ChooseOptionViewHolder chooseOptionViewHolder = (ChooseOptionViewHolder) viewHolder;
                Intrinsics.checkNotNullParameter(chooseOptionViewHolder, "holder");
                Object item = ((ArrayList) items).get(position);
                Intrinsics.checkNotNullExpressionValue(item, "list[position]");
                StringDrawRes stringDrawRes = (StringDrawRes) item;
                // Only the final row hides its divider. For example, with 3 items, position 2
                // equals size - 1 and counts as last.
                boolean isLast = true;
                if (((ArrayList) items).size() - 1 != position) {
                    isLast = false;
                }
                chooseOptionViewHolder.stringDrawRes = stringDrawRes;
                ChooseOptionLayoutBinding imageTitleBinding2 = chooseOptionViewHolder.binding;
                imageTitleBinding2.titleText.setText(stringDrawRes.getString());
                boolean multipleChoice = chooseOptionViewHolder.multipleChoice;
                View divider = imageTitleBinding2.divider;
                ImageView iconImage = imageTitleBinding2.iconImage;
                // In multiple choice, the row shows a check mark sized 20 by 14 dp and its root
                // click listener is cleared. The divider hidden here is reset by the last-row rule
                // below, which decides its final visibility.
                if (multipleChoice) {
                    iconImage.setImageResource(R.drawable.right_mark);
                    divider.setVisibility(View.GONE);
                    imageTitleBinding2.getRoot().setOnClickListener(null);
                    iconImage.getLayoutParams().width = EventLogger.dpToPx(chooseOptionViewHolder.itemView, "itemView.context", 20.0f);
                    iconImage.getLayoutParams().height = EventLogger.dpToPx(chooseOptionViewHolder.itemView, "itemView.context", 14.0f);
                } else if (stringDrawRes.getId() == chooseOptionViewHolder.position) {
                    iconImage.setImageResource(R.drawable.circle_checked);
                } else {
                    iconImage.setImageResource(R.drawable.circle_unchecked);
                }
                if (isLast) {
                    divider.setVisibility(View.GONE);
                    return;
                } else {
                    divider.setVisibility(View.VISIBLE);
                    return;
                }
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int itemViewType) {
        // The itemViewType argument is ignored; the adapter's fixed mode alone decides which
        // holder is built.
        switch (viewType) {
            case 0:
                Intrinsics.checkNotNullParameter(viewGroup, "parent");
                LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
                int defaultFlag = CountDownItemBinding.DEFAULT_FLAG;
                DataBinderMapperImpl dataBinderMapperImpl = DataBindingUtil.mapper;
                // attachToRoot is false because RecyclerView attaches item views itself.
                CountDownItemBinding countDownItemBinding = (CountDownItemBinding) DataBindingUtil.inflate(inflater, R.layout.banner_rv_item, viewGroup, false, null);
                Intrinsics.checkNotNullExpressionValue(countDownItemBinding, "inflate(\n               …rent, false\n            )");
                return new BannerViewHolder(countDownItemBinding);
            default:
                Intrinsics.checkNotNullParameter(viewGroup, "parent");
                View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.choose_option, viewGroup, false);
                // The font is applied once to the whole inflated row, not on each bind.
                FontHelper.applyToViewGroup((ViewGroup) view);
                Intrinsics.checkNotNullExpressionValue(view, "view");
                // Listener, checkable and selectedId are captured at creation, so later changes to
                // these fields reach only holders created afterwards.
                return new ChooseOptionViewHolder(view, (StringDrawCallback) source, checkable, selectedId);
        }
    }

    /**
     * Banner-mode constructor. selectedId stays 0 and checkable stays false; banners appear only
     * after source is replaced with a non-empty list.
     */
    public MarketingOptionAdapter(BannerBinder bannerBinder) {
        super();
        this.viewType = 0;
        this.items = bannerBinder;
        this.source = EmptyList.INSTANCE;
    }
}
