/*
 * Builds a DonationCardBinding for one donation card by looking up each required child of the item
 * view, casting it to its expected type and checking it for null. The children of the
 * completed-donation sub-layout are gathered first into a MultiLayoutBinding. The rest of the card
 * is then resolved under the root, including a badges sub-layout and three point sub-layouts, and
 * combined with that binding. The int i tracks the resource ID that will be reported, so a failed
 * check throws a NullPointerException naming the missing view. Only a pass in which every check
 * succeeds stores the binding and returns.
 */
package app.donation.card;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding2.PointItemBinding;
import app.databinding2.ReadingCardBinding;
import app.databinding2.DonationCardBinding;
import app.databinding2.MultiLayoutBinding;
import kotlin.jvm.functions.Function1;

import com.bellador.app.R;
import com.bellador.app.ui.custom_view.bellador.common.HelveticaTextView;
import com.bumptech.glide.e_2;

/**
 * The constructor either assigns binding and returns, or throws, so every constructed holder has a
 * complete binding.
 */
public final class DonationCampaignViewHolder extends RecyclerView.ViewHolder {
    public static final int DEFAULT_VALUE = 0;
    public final Function1 callback;
    /**
     * Its root is the item view cast to FrameLayout. It carries the completed-donation, badges and
     * three point sub-bindings alongside the root-level views.
     */
    public final DonationCardBinding binding;

    // Binds the card's views; a missing view fails with its resource name
    public DonationCampaignViewHolder(View view, Function1 callback) {
        super(view);
        this.callback = callback;
        // Starts as the first ID checked and is reassigned before most lookups, so the throw at
        // the end names whichever view was null.
        int i = R.id.baheyaBody;
        // Breaking out of this labeled block skips the sub-layout throw and lands on the final
        // throw, which resolves the ID through the root view's resources.
        missingView:
        {
            // baheyaBody, baheyaHeader and breastImageView are only checked for presence and are
            // not passed into the binding, but a layout without them still fails here.
            if (((HelveticaTextView) e_2.A(R.id.baheyaBody, view)) != null) {
                i = R.id.baheyaHeader;
                if (((HelveticaTextView) e_2.A(R.id.baheyaHeader, view)) != null) {
                    i = R.id.breastImageView;
                    if (((ImageView) e_2.A(R.id.breastImageView, view)) != null) {
                        i = R.id.completedDonationLayout;
                        // The children of this sub-layout are looked up inside
                        // completedDonationView, not the root, and any failure among them ends at
                        // the throw that resolves the ID through this sub-view.
                        View completedDonationView = e_2.A(R.id.completedDonationLayout, view);
                        if (completedDonationView != null) {
                            i = R.id.cardView;
                            CardView cardView = (CardView) e_2.A(R.id.cardView, completedDonationView);
                            if (cardView != null) {
                                i = R.id.completeDonationBody;
                                HelveticaTextView helveticaTextView = (HelveticaTextView) e_2.A(R.id.completeDonationBody, completedDonationView);
                                if (helveticaTextView != null) {
                                    i = R.id.completeDonationHeader;
                                    HelveticaTextView helveticaTextView2 = (HelveticaTextView) e_2.A(R.id.completeDonationHeader, completedDonationView);
                                    if (helveticaTextView2 != null) {
                                        // The container ID is used twice. This lookup searches the
                                        // sub-layout, and the root-level check of the same ID
                                        // further down relies on i still holding it.
                                        i = R.id.container;
                                        ConstraintLayout constraintLayout = (ConstraintLayout) e_2.A(R.id.container, completedDonationView);
                                        if (constraintLayout != null) {
                                            // guideline9, imageView5, shareDonationAchievement,
                                            // totalReadingNumber and totalSurgeryDonationNumber
                                            // set i only in their else branches, after the lookup
                                            // has failed. For example, a null imageView5 sets i to
                                            // R.id.imageView5 and then reaches the sub-layout
                                            // throw.
                                            Guideline guideline = (Guideline) e_2.A(R.id.guideline9, completedDonationView);
                                            if (guideline != null) {
                                                ImageView imageView = (ImageView) e_2.A(R.id.imageView5, completedDonationView);
                                                if (imageView != null) {
                                                    CardView cardView2 = (CardView) e_2.A(R.id.shareDonationAchievement, completedDonationView);
                                                    if (cardView2 != null) {
                                                        HelveticaTextView helveticaTextView3 = (HelveticaTextView) e_2.A(R.id.totalReadingNumber, completedDonationView);
                                                        if (helveticaTextView3 != null) {
                                                            HelveticaTextView helveticaTextView4 = (HelveticaTextView) e_2.A(R.id.totalSurgeryDonationNumber, completedDonationView);
                                                            if (helveticaTextView4 != null) {
                                                                // The sub-layout root is cast to ConstraintLayout,
                                                                // so a sub-layout with a different root type throws
                                                                // ClassCastException here rather than the
                                                                // missing-view error.
                                                                MultiLayoutBinding multiLayoutBinding = new MultiLayoutBinding((ConstraintLayout) completedDonationView, cardView, helveticaTextView, helveticaTextView2, constraintLayout, guideline, imageView, cardView2, helveticaTextView3, helveticaTextView4);
                                                                // No assignment to i precedes this check, and it
                                                                // still holds R.id.container from the sub-layout
                                                                // lookup. A missing root-level container is
                                                                // therefore reported under that same ID.
                                                                if (((ConstraintLayout) e_2.A(R.id.container, view)) != null) {
                                                                    i = R.id.donation_badges_layout;
                                                                    View badgesView = e_2.A(R.id.donation_badges_layout, view);
                                                                    if (badgesView != null) {
                                                                        // The badges sub-layout is bound from its own root
                                                                        // view, and the resulting ReadingCardBinding is
                                                                        // stored whole in the card binding, not as separate
                                                                        // views.
                                                                        ReadingCardBinding badgesBinding = ReadingCardBinding.bindContribution(badgesView);
                                                                        i = R.id.donationCampaignContainer;
                                                                        CardView cardView3 = (CardView) e_2.A(R.id.donationCampaignContainer, view);
                                                                        if (cardView3 != null) {
                                                                            i = R.id.donationCompleteConfettiImage;
                                                                            AppCompatImageView appCompatImageView = (AppCompatImageView) e_2.A(R.id.donationCompleteConfettiImage, view);
                                                                            if (appCompatImageView != null) {
                                                                                i = R.id.donationPointsLayout;
                                                                                ConstraintLayout constraintLayout3 = (ConstraintLayout) e_2.A(R.id.donationPointsLayout, view);
                                                                                if (constraintLayout3 != null) {
                                                                                    i = R.id.donationProgressRv;
                                                                                    // Only looked up and stored here; this constructor
                                                                                    // sets no adapter or layout manager on it.
                                                                                    RecyclerView recyclerView = (RecyclerView) e_2.A(R.id.donationProgressRv, view);
                                                                                    if (recyclerView != null) {
                                                                                        i = R.id.expandedContainer;
                                                                                        ConstraintLayout constraintLayout4 = (ConstraintLayout) e_2.A(R.id.expandedContainer, view);
                                                                                        if (constraintLayout4 != null) {
                                                                                            i = R.id.firstPointLayout;
                                                                                            View firstPointView = e_2.A(R.id.firstPointLayout, view);
                                                                                            if (firstPointView != null) {
                                                                                                // The first, second and third point layouts follow
                                                                                                // one pattern: a presence check under the root, then
                                                                                                // PointItemBinding.bindPointItem on that sub-view,
                                                                                                // with each result kept as its own argument of the
                                                                                                // card binding.
                                                                                                PointItemBinding bindPointItem = PointItemBinding.bindPointItem(firstPointView);
                                                                                                i = R.id.secondPointLayout;
                                                                                                View secondPointView = e_2.A(R.id.secondPointLayout, view);
                                                                                                if (secondPointView != null) {
                                                                                                    PointItemBinding bindPointItem2 = PointItemBinding.bindPointItem(secondPointView);
                                                                                                    i = R.id.sessionsHeaderText;
                                                                                                    HelveticaTextView helveticaTextView9 = (HelveticaTextView) e_2.A(R.id.sessionsHeaderText, view);
                                                                                                    if (helveticaTextView9 != null) {
                                                                                                        i = R.id.shareCampaign;
                                                                                                        LinearLayout linearLayout2 = (LinearLayout) e_2.A(R.id.shareCampaign, view);
                                                                                                        if (linearLayout2 != null) {
                                                                                                            i = R.id.showMoreContainer;
                                                                                                            ConstraintLayout constraintLayout5 = (ConstraintLayout) e_2.A(R.id.showMoreContainer, view);
                                                                                                            if (constraintLayout5 != null) {
                                                                                                                i = R.id.showMoreIcon;
                                                                                                                AppCompatImageView appCompatImageView2 = (AppCompatImageView) e_2.A(R.id.showMoreIcon, view);
                                                                                                                if (appCompatImageView2 != null) {
                                                                                                                    i = R.id.showMoreText;
                                                                                                                    HelveticaTextView helveticaTextView10 = (HelveticaTextView) e_2.A(R.id.showMoreText, view);
                                                                                                                    if (helveticaTextView10 != null) {
                                                                                                                        i = R.id.thirdPointLayout;
                                                                                                                        View thirdPointView = e_2.A(R.id.thirdPointLayout, view);
                                                                                                                        if (thirdPointView != null) {
                                                                                                                            PointItemBinding bindPointItem3 = PointItemBinding.bindPointItem(thirdPointView);
                                                                                                                            i = R.id.view5;
                                                                                                                            // view5 and view6 are presence checks only; their
                                                                                                                            // results are neither cast nor stored.
                                                                                                                            if (e_2.A(R.id.view5, view) != null) {
                                                                                                                                i = R.id.view6;
                                                                                                                                if (e_2.A(R.id.view6, view) != null) {
                                                                                                                                    // The item view itself is cast to FrameLayout as the
                                                                                                                                    // binding root, so a layout with a different root
                                                                                                                                    // type throws ClassCastException instead of
                                                                                                                                    // producing a holder.
                                                                                                                                    this.binding = new DonationCardBinding((FrameLayout) view, multiLayoutBinding, badgesBinding, cardView3, appCompatImageView, constraintLayout3, recyclerView, constraintLayout4, bindPointItem, bindPointItem2, helveticaTextView9, linearLayout2, constraintLayout5, appCompatImageView2, helveticaTextView10, bindPointItem3);
                                                                                                                                    return;
                                                                                                                                }
                                                                                                                            }
                                                                                                                        }
                                                                                                                    }
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                                // Reached when any root-level view from the outer
                                                                // container onward is null. The break jumps straight
                                                                // to the last throw and bypasses the sub-layout
                                                                // throw.
                                                                break missingView;
                                                            }
                                                            // Runs only when totalSurgeryDonationNumber was
                                                            // null, because the non-null path above always ends
                                                            // in return or break.
                                                            i = R.id.totalSurgeryDonationNumber;
                                                        } else {
                                                            i = R.id.totalReadingNumber;
                                                        }
                                                    } else {
                                                        i = R.id.shareDonationAchievement;
                                                    }
                                                } else {
                                                    i = R.id.imageView5;
                                                }
                                            } else {
                                                // Each of these else branches records the ID of the
                                                // sub-layout view that was null, then falls through
                                                // to the throw below.
                                                i = R.id.guideline9;
                                            }
                                        }
                                    }
                                }
                            }
                            // Failures inside the completed-donation sub-layout end here. The ID
                            // is resolved with the sub-view's resources and appended to "Missing
                            // required view with ID: ".
                            throw new NullPointerException("Missing required view with ID: ".concat(completedDonationView.getResources().getResourceName(i)));
                        }
                    }
                }
            }
        }
        // Ends construction when baheyaBody, baheyaHeader, breastImageView or
        // completedDonationLayout is missing, or when the break above was taken; the name is
        // resolved through the root view's resources.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
