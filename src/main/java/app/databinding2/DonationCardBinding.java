/*
 * Bundles the donation card's views and nested bindings into final fields and does nothing else:
 * no flags, listeners or rebinding. The constructor's 16 arguments fill 24 fields, eight of which
 * are extra names for an object already stored, so readers using either name share one view or
 * binding. Because every alias is assigned from a parameter rather than from another field, these
 * assignments can be reordered freely.
 */
package app.databinding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bellador.app.ui.custom_view.bellador.common.HelveticaTextView;

import viewbinding.MultiLayoutViewBinding;

/**
 * Views of the donation campaign card (donation_banner_layout), bound by DonationCampaignViewHolder
 * and read by HomeAdapter, ActionClickListener and DonationCardAnimator. The constructor stores
 * them in the order the view holder passes them; the second name of a field is the one other
 * callers read.
 */
public final class DonationCardBinding implements MultiLayoutViewBinding {
    public final FrameLayout root;
    /**
     * Same object as root, typed as a plain View.
     */
    public final View rootView;

    public final MultiLayoutBinding completedDonationLayout;

    public final ReadingCardBinding readingCard;
    /**
     * readingCard and donationBadgesLayout are one nested binding.
     */
    public final ReadingCardBinding donationBadgesLayout;

    public final CardView donationCampaignContainer;

    public final AppCompatImageView donationCompleteConfettiImage;

    public final ConstraintLayout donationPointsLayout;

    public final RecyclerView donationProgressRv;
    /**
     * One RecyclerView under two names; an adapter set through either is the one the other sees.
     */
    public final RecyclerView sessionsRecyclerView;

    public final ConstraintLayout expandedContainer;

    /**
     * hoursReadPoints is firstPointLayout and sessionsPoints is secondPointLayout;
     * thirdPointLayout has no second name.
     */
    public final PointItemBinding firstPointLayout;
    public final PointItemBinding hoursReadPoints;

    public final PointItemBinding secondPointLayout;
    public final PointItemBinding sessionsPoints;

    public final HelveticaTextView sessionsHeaderText;

    public final LinearLayout shareCampaign;

    public final ConstraintLayout showMoreContainer;

    public final AppCompatImageView showMoreIcon;
    /**
     * arrowIcon is showMoreIcon, so rotating one rotates the other.
     */
    public final AppCompatImageView arrowIcon;

    /**
     * Three names for one text view; text set through toggleText is what knowMoreText and
     * showMoreText show.
     */
    public final HelveticaTextView showMoreText;
    public final HelveticaTextView knowMoreText;
    public final HelveticaTextView toggleText;

    public final PointItemBinding thirdPointLayout;

    /**
     * Returns the same object as rootView, but typed as a FrameLayout.
     */
    public FrameLayout getRoot() {
        return root;
    }

    /**
     * Nothing is checked: each argument, null included, is stored as given, and arguments of the
     * same type can be swapped without a compile error.
     */
    public DonationCardBinding(FrameLayout root, MultiLayoutBinding completedDonationLayout,
            ReadingCardBinding donationBadgesLayout, CardView donationCampaignContainer,
            AppCompatImageView donationCompleteConfettiImage, ConstraintLayout donationPointsLayout,
            RecyclerView donationProgressRv, ConstraintLayout expandedContainer,
            PointItemBinding firstPointLayout, PointItemBinding secondPointLayout,
            HelveticaTextView sessionsHeaderText, LinearLayout shareCampaign,
            ConstraintLayout showMoreContainer, AppCompatImageView showMoreIcon,
            HelveticaTextView showMoreText, PointItemBinding thirdPointLayout) {
        this.root = root;
        this.rootView = root;
        this.completedDonationLayout = completedDonationLayout;
        this.readingCard = donationBadgesLayout;
        this.donationBadgesLayout = donationBadgesLayout;
        this.donationCampaignContainer = donationCampaignContainer;
        this.donationCompleteConfettiImage = donationCompleteConfettiImage;
        this.donationPointsLayout = donationPointsLayout;
        this.donationProgressRv = donationProgressRv;
        this.sessionsRecyclerView = donationProgressRv;
        this.expandedContainer = expandedContainer;
        this.firstPointLayout = firstPointLayout;
        this.hoursReadPoints = firstPointLayout;
        this.secondPointLayout = secondPointLayout;
        this.sessionsPoints = secondPointLayout;
        this.sessionsHeaderText = sessionsHeaderText;
        this.shareCampaign = shareCampaign;
        this.showMoreContainer = showMoreContainer;
        this.showMoreIcon = showMoreIcon;
        this.arrowIcon = showMoreIcon;
        this.showMoreText = showMoreText;
        this.knowMoreText = showMoreText;
        this.toggleText = showMoreText;
        this.thirdPointLayout = thirdPointLayout;
    }
}
