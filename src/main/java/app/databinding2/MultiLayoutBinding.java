/*
 * Holds the views of any one of four different layouts. Each constructor records which layout it
 * received in layoutVariant and stores that layout's views into shared fields typed loosely enough
 * (View, Object, TextView) to take every variant's types. Several fields alias another field, so
 * one object can be reached under two to four names. getRoot() delegates to a(), which casts
 * rootView back to the variant's root type: NestedScrollView for variant 1 and ConstraintLayout
 * otherwise. A field's meaning depends on layoutVariant, so the variant must be known before
 * casting a field to a concrete type.
 */
package app.databinding2;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;

import com.bellador.app.ui.custom_view.bellador.bellador.BelladorButton;
import com.bellador.app.ui.custom_view.bellador.common.HelveticaTextView;
import com.bellador.app.ui.custom_view.headers.HomeScreenBarView;
import com.bellador.app.ui.fragments.audio_book.presentation.drive_mode.custom_view.DeviceOutputView;
import com.airbnb.lottie.LottieAnimationView;
import com.willy.ratingbar.BaseRatingBar;
import viewbinding.MultiLayoutViewBinding;

public final class MultiLayoutBinding implements MultiLayoutViewBinding {

    /**
     * The constructors, in the order they appear, set this to 0, 3, 2 and 1; a() reads it to
     * choose the root cast.
     */
    public final int layoutVariant;

    public final ViewGroup rootView;

    /**
     * Holds a CardView in variants 0 and 2, an ImageView in variant 3 and an AppCompatImageView in
     * variant 1.
     */
    public final View cardView;

    /**
     * Typed Object because variant 2 stores a PointItemBinding here while the other variants store
     * a HelveticaTextView; firstPointLayout always refers to the same object.
     */
    public final Object firstText;
    public final Object firstPointLayout;

    /**
     * Holds a HelveticaTextView in variants 0, 1 and 3 and a LottieAnimationView in variant 2;
     * driveModeAuto is its alias.
     */
    public final View secondText;
    public final View driveModeAuto;

    /**
     * Holds a ConstraintLayout in variants 0 and 2, a LinearLayout in variant 3 and an EditText in
     * variant 1.
     */
    public final View containerLayout;

    /**
     * Holds a Guideline only in variant 0; the other variants put an included View, a
     * HomeScreenBarView or a BaseRatingBar here.
     */
    public final View guideline;

    /**
     * Holds an ImageView in variants 0 and 3, a plain View in variant 2 and a NestedScrollView in
     * variant 1.
     */
    public final View imageView;

    /**
     * Holds a CardView in variant 0, a DeviceOutputView in variant 3, a ReadingCardBinding in
     * variant 2 and a ProgressBar in variant 1; actionCard aliases it.
     */
    public final Object cardTwo;
    public final Object actionCard;

    /**
     * Holds a HelveticaTextView except in variant 2, where it holds a PointItemBinding;
     * secondPointLayout, totalHoursText and driveModeOff all alias it.
     */
    public final Object thirdText;
    public final Object secondPointLayout;
    public final Object totalHoursText;
    public final Object driveModeOff;

    /**
     * Holds a HelveticaTextView except in variant 2, which stores a BelladorButton; shareNowButton
     * and totalSessionsText alias it.
     */
    public final TextView lastText;
    public final TextView shareNowButton;
    public final TextView totalSessionsText;

    /** ViewBinding's getRoot under the name the callers use. */
    public final ViewGroup getRoot() {
        return a();
    }

    public final ViewGroup a() {

        int variant = layoutVariant;
        ViewGroup rootView = this.rootView;

        // For example, variant 1 returns the NestedScrollView, while variant 3 has no case and
        // falls to default, which matches its ConstraintLayout root; cases 0 and 2 and default all
        // cast the same way.
        switch (variant) {
            case 0: {
                return (ConstraintLayout) rootView;
            }
            case 2: {
                return (ConstraintLayout) rootView;
            }
            case 1: {
                return (NestedScrollView) rootView;
            }
            default:
                return (ConstraintLayout) rootView;
        }
    }

    /**
     * Variant 0: the root is a ConstraintLayout and every field receives a view.
     */
    public MultiLayoutBinding(ConstraintLayout paymentBottomSheetLayout, CardView optionsLayout, HelveticaTextView itemnoNameText, HelveticaTextView currencyName, ConstraintLayout creditCardDetailsLayout, Guideline guideline, ImageView itemnoImage, CardView creditCardYearName, HelveticaTextView creditCardMonthInput, HelveticaTextView itemprNameText) {

        layoutVariant = 0;

        this.rootView = paymentBottomSheetLayout;
        this.cardView = optionsLayout;
        this.firstText = itemnoNameText;
        this.firstPointLayout = this.firstText;
        this.secondText = currencyName;
        this.driveModeAuto = this.secondText;
        this.containerLayout = creditCardDetailsLayout;
        this.guideline = guideline;
        this.imageView = itemnoImage;
        this.cardTwo = creditCardYearName;
        this.actionCard = this.cardTwo;
        this.thirdText = creditCardMonthInput;
        this.secondPointLayout = this.thirdText;
        this.totalHoursText = this.thirdText;
        this.driveModeOff = this.thirdText;
        this.lastText = itemprNameText;
        this.shareNowButton = this.lastText;
        this.totalSessionsText = this.lastText;
    }

    /**
     * Variant 3: parameter names do not match the fields they fill; for example, itemprImage goes
     * to cardView and includeLayout goes to guideline.
     */
    public MultiLayoutBinding(ConstraintLayout optionsErrorLayout, HelveticaTextView cardTypeText, ImageView cardNumberImage, HelveticaTextView spaceAfterText, LinearLayout creditCardNumberTextInputLayout, HelveticaTextView cardNumberName, ImageView itemprImage, DeviceOutputView cardYearInput, HelveticaTextView textView11, View includeLayout) {

        layoutVariant = 3;

        this.rootView = optionsErrorLayout;
        this.firstText = cardTypeText;
        this.firstPointLayout = this.firstText;
        this.imageView = cardNumberImage;
        this.secondText = spaceAfterText;
        this.driveModeAuto = this.secondText;
        this.containerLayout = creditCardNumberTextInputLayout;
        this.thirdText = cardNumberName;
        this.secondPointLayout = this.thirdText;
        this.totalHoursText = this.thirdText;
        this.driveModeOff = this.thirdText;
        this.cardView = itemprImage;
        this.cardTwo = cardYearInput;
        this.actionCard = this.cardTwo;
        this.lastText = textView11;
        this.shareNowButton = this.lastText;
        this.totalSessionsText = this.lastText;
        this.guideline = includeLayout;
    }

    /**
     * Variant 2: firstText and thirdText hold PointItemBinding objects, not views, and
     * cardTwo holds a ReadingCardBinding.
     */
    public MultiLayoutBinding(ConstraintLayout paymentErrorBottomSheetLayout, CardView premiumButton, ReadingCardBinding rootView, PointItemBinding premiumIcon, LottieAnimationView premiumDescriptionText, PointItemBinding miniPlayerBinding, ConstraintLayout premiumFeaturesContainer, BelladorButton sectionList, HomeScreenBarView moreText, View constraintLayout3) {

        // The parameter named rootView is the ReadingCardBinding stored in cardTwo, while
        // this.rootView receives paymentErrorBottomSheetLayout.
        layoutVariant = 2;

        this.rootView = paymentErrorBottomSheetLayout;
        this.cardView = premiumButton;
        this.cardTwo = rootView;
        this.actionCard = this.cardTwo;
        this.firstText = premiumIcon;
        this.firstPointLayout = this.firstText;
        this.secondText = premiumDescriptionText;
        this.driveModeAuto = this.secondText;
        this.thirdText = miniPlayerBinding;
        this.secondPointLayout = this.thirdText;
        this.totalHoursText = this.thirdText;
        this.driveModeOff = this.thirdText;
        this.containerLayout = premiumFeaturesContainer;
        this.lastText = sectionList;
        this.shareNowButton = this.lastText;
        this.totalSessionsText = this.lastText;
        this.guideline = moreText;
        this.imageView = constraintLayout3;
    }

    /**
     * Variant 1: linearLayout and constraintLayout3 are both NestedScrollView parameters; the
     * first becomes rootView and the second becomes imageView.
     */
    public MultiLayoutBinding(NestedScrollView linearLayout, EditText topLayout, AppCompatImageView toolbarHead, HelveticaTextView bottomLayout, ProgressBar footerText, BaseRatingBar sectionList, HelveticaTextView chaptersList, HelveticaTextView moreText, NestedScrollView constraintLayout3, HelveticaTextView itemprNameText) {

        layoutVariant = 1;

        this.rootView = linearLayout;
        this.containerLayout = topLayout;
        this.cardView = toolbarHead;
        this.firstText = bottomLayout;
        this.firstPointLayout = this.firstText;
        this.cardTwo = footerText;
        this.actionCard = this.cardTwo;
        this.guideline = sectionList;
        this.secondText = chaptersList;
        this.driveModeAuto = this.secondText;
        this.thirdText = moreText;
        this.secondPointLayout = this.thirdText;
        this.totalHoursText = this.thirdText;
        this.driveModeOff = this.thirdText;
        this.imageView = constraintLayout3;
        this.lastText = itemprNameText;
        this.shareNowButton = this.lastText;
        this.totalSessionsText = this.lastText;
    }
}
