/*
 * Holds the views of the countdown banner item for data binding and exposes some of them under
 * more than one name. The constructor takes eleven views but fills seventeen fields, so several
 * fields point at the same view object. The superclass is told that no fields are observed, and
 * viewModel is a public slot for a BannerViewHolder.
 */
package app.databinding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.bellador.app.ui.custom_view.count_down.CountDownView;
import com.airbnb.lottie.LottieAnimationView;

import app.banner.BannerViewHolder;
import androidx.databinding.ViewDataBinding;

public abstract class CountDownItemBinding extends ViewDataBinding {

    public static final int DEFAULT_FLAG = 0;

    public final ImageView bookImage;
    public final CardView cardContainer;
    public final ImageView countdownIcon;
    public final ImageView marketingImageSubTitle;
    public final CountDownView countDownView;
    public final TextView descriptionText;
    public final TextView subscribeButton;
    public final TextView footerText;
    public final TextView timerLabel;
    public final FrameLayout bannerFrame;
    public final LottieAnimationView loadingAnimation;
    public final ImageView quoteIcon;
    public final ImageView marketingImageTitle;
    public final TextView subtitleText;
    public final TextView marketingTitle;
    public final TextView titleText;
    public final TextView marketingSubTitle;
    /** The timer's label (timer_label), which names the countdown's units. */
    public final TextView unitsText;
    public BannerViewHolder viewModel;

    public CountDownItemBinding(Object bindingComponent, View view, ImageView bookImage, LottieAnimationView loadingAnimation, ImageView countdownIcon, ImageView quoteIcon, TextView titleText, TextView subtitleText, TextView descriptionText, CardView cardContainer, FrameLayout bannerFrame, CountDownView countDownView, TextView footerText) {
        // The 0 passed to ViewDataBinding is the number of observed fields.
        super(bindingComponent, view, 0);
        this.bookImage = bookImage;
        this.loadingAnimation = loadingAnimation;
        this.countdownIcon = countdownIcon;
        // These aliases share one instance: countdownIcon and marketingImageSubTitle, quoteIcon
        // and marketingImageTitle, titleText and marketingSubTitle, subtitleText and
        // marketingTitle, descriptionText and subscribeButton, and footerText with both timerLabel
        // and unitsText. A change made through any alias shows on the same view.
        this.marketingImageSubTitle = this.countdownIcon;
        this.quoteIcon = quoteIcon;
        this.marketingImageTitle = this.quoteIcon;
        this.titleText = titleText;
        this.marketingSubTitle = this.titleText;
        this.subtitleText = subtitleText;
        this.marketingTitle = this.subtitleText;
        this.descriptionText = descriptionText;
        this.subscribeButton = this.descriptionText;
        this.cardContainer = cardContainer;
        this.bannerFrame = bannerFrame;
        this.countDownView = countDownView;
        this.footerText = footerText;
        this.timerLabel = this.footerText;
        this.unitsText = footerText;
    }
}
