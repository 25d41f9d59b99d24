/*
 * Serves three unrelated list types from one adapter class, chosen by the kind given at
 * construction: challenge rows, book detail text rows and donation progress rows. Every override
 * switches on kind, so the holder made in onCreateViewHolder must match the cast in
 * onBindViewHolder for the same kind. The list items must likewise be of the model type that kind
 * expects. The list is kept as passed, and the item count is its size for every kind.
 */
package app.ui.adapter;

import android.graphics.Color;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding2.SimilarBooksBinding;
import app.databinding2.CircularProgressBinding;
import app.databinding2.ProgressCardBinding;
import app.databinding2.ProgressRowBinding;

import checks.ComponentHelper;

import com.bellador.app.R;
import com.bellador.app.model.common.DonationSessionModel;
import com.bellador.app.ui.custom_view.bellador.common.BelladorCircularProgressbar;
import com.bellador.app.ui.custom_view.bellador.common.HelveticaTextView;
import com.bellador.app.ui.fragments.book_details.domain.model.BookDetailsTextModel;

import kotlin.jvm.internal.Intrinsics;
import ui.reviews.BindingHolder;
import ui.reviews.TextTypeClickSpan;

import app.donation.card.DonationPointViewHolder;

import inflation.BindingUtils;

import java.util.List;

import kotlin.text.StringsKt;


public final class DetailsAdapter extends RecyclerView.Adapter {
    // 0: challenges, 1: book details texts, otherwise: donation sessions
    public final int kind;
    /**
     * Stored as passed. Its element type depends on kind: BookDetailsTextModel for 1, and
     * DonationSessionModel for kinds other than 0 and 1.
     */
    public final List items;

    /**
     * Each branch only null-checks the list, under a different parameter name, before storing it.
     * Any kind is accepted; only the error message differs.
     */
    public DetailsAdapter(List list, int kind) {
        this.kind = kind;
        if (kind == 1) {
            Intrinsics.checkNotNullParameter(list, "bookDetailsTextList");
            this.items = list;
        } else if (kind != 2) {
            Intrinsics.checkNotNullParameter(list, "list");
            this.items = list;
        } else {
            Intrinsics.checkNotNullParameter(list, "list");
            this.items = list;
        }
    }

    @Override
    public final int getItemCount() {
        switch (this.kind) {
            case 0:
                return this.items.size();
            case 1:
                return this.items.size();
            default:
                return this.items.size();
        }
    }

    @Override
    public final int getItemViewType(int position) {
        switch (this.kind) {
            case 0:
                ComponentHelper.assertPresent(this.items.get(position));
                throw null;
            default:
                // Kinds other than 0 report the default view type, so each of them uses a single
                // row layout.
                return super.getItemViewType(position);
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        switch (this.kind) {
            case 0:
                ChallengesViewHolder challengesViewHolder = (ChallengesViewHolder) viewHolder;
                Intrinsics.checkNotNullParameter(challengesViewHolder, "holder");
                ComponentHelper.assertPresent(this.items.get(position));
                Intrinsics.checkNotNullParameter(null, "challengesModel");
                throw null;
            case 1:
                // Kind 1 binds a details row in order: icon resource, then centered text, then the
                // ended text, and finally whether the container is shown.
                BindingHolder bindingHolder = (BindingHolder) viewHolder;
                Intrinsics.checkNotNullParameter(bindingHolder, "holder");
                BookDetailsTextModel bookDetailsTextModel = (BookDetailsTextModel) this.items.get(position);
                Intrinsics.checkNotNullParameter(bookDetailsTextModel, "bookDetailsText");
                SimilarBooksBinding allDetailsRvBinding = bindingHolder.binding;
                ((AppCompatImageView) allDetailsRvBinding.image).setImageDrawable(ContextCompat.getDrawable(allDetailsRvBinding.getRootConstraintLayout().getContext(), bookDetailsTextModel.getIcon()));
                ((HelveticaTextView) allDetailsRvBinding.descriptionLayout).setText(bookDetailsTextModel.getCenteredText());
                // Only items with a type get a span built from the model and holder, covering the
                // whole ended text from index 0 to its length. Items without a type get plain text
                // instead, which replaces any span left on a recycled holder.
                if (bookDetailsTextModel.getType() != null) {
                    HelveticaTextView helveticaTextView = (HelveticaTextView) allDetailsRvBinding.descriptionOne;
                    SpannableString spannableString = new SpannableString(bookDetailsTextModel.getEndedText());
                    spannableString.setSpan(new TextTypeClickSpan(bookDetailsTextModel, bindingHolder), 0, bookDetailsTextModel.getEndedText().length(), 33);
                    helveticaTextView.setText(spannableString);
                    // A TextView only delivers taps to click spans when a movement method such as
                    // LinkMovementMethod is set. The transparent highlight color stops the tapped
                    // range from being tinted.
                    helveticaTextView.setMovementMethod(LinkMovementMethod.getInstance());
                    helveticaTextView.setHighlightColor(Color.TRANSPARENT);
                } else {
                    ((HelveticaTextView) allDetailsRvBinding.descriptionOne).setText(bookDetailsTextModel.getEndedText());
                }
                ConstraintLayout constraintLayout = (ConstraintLayout) allDetailsRvBinding.description;
                Intrinsics.checkNotNullExpressionValue(constraintLayout, "container");
                // The flag is true only when the ended text is not blank and does not parse as the
                // integer 0. For example, "" or "  " gives false, "0" or "00" gives false, and "5"
                // or "n/a" gives true.
                boolean visible = false;
                if (!StringsKt.isBlank(bookDetailsTextModel.getEndedText())) {
                    Integer endedNumber = StringsKt.toIntOrNull(bookDetailsTextModel.getEndedText());
                    if (!(endedNumber != null && endedNumber.intValue() == 0)) {
                        visible = true;
                    }
                }
                // The container and the computed flag are passed to this call together, so an
                // empty or zero ended text is handled differently from any other text.
                com.bumptech.glide.g_2.O0(constraintLayout, visible);
                return;
            default:
                // Any kind other than 0 and 1 binds a donation session. Header, body and icon
                // become the circular progress bar's content, and then its progress value is
                // updated.
                DonationPointViewHolder donationPointViewHolder = (DonationPointViewHolder) viewHolder;
                Intrinsics.checkNotNullParameter(donationPointViewHolder, "holder");
                DonationSessionModel donationSessionModel = (DonationSessionModel) this.items.get(position);
                Intrinsics.checkNotNullParameter(donationSessionModel, "donationSessionModel");
                CircularProgressBinding circularProgressBinding = donationPointViewHolder.binding;
                BelladorCircularProgressbar belladorCircularProgressbar = circularProgressBinding.progressBar;
                Intrinsics.checkNotNullExpressionValue(belladorCircularProgressbar, "bind$lambda$0");
                BelladorCircularProgressbar.setContent(belladorCircularProgressbar, donationSessionModel.getHeader(), donationSessionModel.getBody(), donationSessionModel.getIcon(), 8);
                circularProgressBinding.progressBar.updateProgress(donationSessionModel.getProgress(), null, null);
                return;
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter(viewGroup, "parent");
                // Kind 0 picks the disabled challenge layout when viewType equals that layout's
                // resource ID, and the regular challenge layout for any other value. The same test
                // later decides which binding class wraps the view.
                View challengeView = BindingUtils.inflate(viewGroup, viewType == R.layout.disabled_challenges_rv_item ? R.layout.disabled_challenges_rv_item : R.layout.challenges_rv_item, viewGroup, false);
                // missingId is reassigned before each check, so when a result is null the
                // exception below names the first required ID that was not found. The order is
                // fixed: body, header, image, percentage, progress bar, then linearLayout4.
                int missingId = R.id.challengesBody;
                TextView textView = (TextView) com.bumptech.glide.e_2.A(R.id.challengesBody, challengeView);
                if (textView != null) {
                    missingId = R.id.challengesHeader;
                    TextView textView2 = (TextView) com.bumptech.glide.e_2.A(R.id.challengesHeader, challengeView);
                    if (textView2 != null) {
                        missingId = R.id.challengesImage;
                        ImageView imageView = (ImageView) com.bumptech.glide.e_2.A(R.id.challengesImage, challengeView);
                        if (imageView != null) {
                            missingId = R.id.challengesPercentage;
                            TextView textView3 = (TextView) com.bumptech.glide.e_2.A(R.id.challengesPercentage, challengeView);
                            if (textView3 != null) {
                                missingId = R.id.challengesProgressbar;
                                ProgressBar progressBar = (ProgressBar) com.bumptech.glide.e_2.A(R.id.challengesProgressbar, challengeView);
                                if (progressBar != null) {
                                    missingId = R.id.linearLayout4;
                                    LinearLayout linearLayout = (LinearLayout) com.bumptech.glide.e_2.A(R.id.linearLayout4, challengeView);
                                    if (linearLayout != null) {
                                        // Both bindings take the same root and five views; only
                                        // the class differs, which is what ChallengesViewHolder
                                        // tests to pick the root.
                                        if (viewType == R.layout.disabled_challenges_rv_item) {
                                            return new ChallengesViewHolder(new ProgressRowBinding((ConstraintLayout) challengeView, textView, textView2, imageView, textView3, progressBar));
                                        }
                                        return new ChallengesViewHolder(new ProgressCardBinding((ConstraintLayout) challengeView, textView, textView2, imageView, textView3, progressBar));
                                    }
                                }
                            }
                        }
                    }
                }
                // Reached only when one of the nested checks found null. getResourceName turns the
                // recorded ID into its full resource name for the message.
                throw new NullPointerException("Missing required view with ID: ".concat(challengeView.getResources().getResourceName(missingId)));
            case 1:
                Intrinsics.checkNotNullParameter(viewGroup, "parent");
                // Kind 1 inflates the details row and checks four IDs in order (centeredText,
                // container, endText, icon), tracking the current one the same way as kind 0.
                View detailsView = BindingUtils.inflate(viewGroup, R.layout.all_details_rv_layout, viewGroup, false);
                int missingDetailsId = R.id.centeredText;
                HelveticaTextView helveticaTextView = (HelveticaTextView) com.bumptech.glide.e_2.A(R.id.centeredText, detailsView);
                if (helveticaTextView != null) {
                    missingDetailsId = R.id.container;
                    ConstraintLayout constraintLayout = (ConstraintLayout) com.bumptech.glide.e_2.A(R.id.container, detailsView);
                    if (constraintLayout != null) {
                        missingDetailsId = R.id.endText;
                        HelveticaTextView helveticaTextView2 = (HelveticaTextView) com.bumptech.glide.e_2.A(R.id.endText, detailsView);
                        if (helveticaTextView2 != null) {
                            missingDetailsId = com.onesignal.R.id.icon;
                            AppCompatImageView appCompatImageView = (AppCompatImageView) com.bumptech.glide.e_2.A(com.onesignal.R.id.icon, detailsView);
                            if (appCompatImageView != null) {
                                // onBindViewHolder reads the centered text, container, end text
                                // and icon back through descriptionLayout, description,
                                // descriptionOne and image.
                                return new BindingHolder(new SimilarBooksBinding((ConstraintLayout) detailsView, helveticaTextView, constraintLayout, helveticaTextView2, appCompatImageView, 6));
                            }
                        }
                    }
                }
                throw new NullPointerException("Missing required view with ID: ".concat(detailsView.getResources().getResourceName(missingDetailsId)));
            default:
                Intrinsics.checkNotNullParameter(viewGroup, "parent");
                // Other kinds inflate the donation progress row through data binding. The
                // expression-value check throws if inflate returns null.
                LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
                int defaultViewType = CircularProgressBinding.DEFAULT_VIEW_TYPE;
                DataBinderMapperImpl dataBinderMapper = DataBindingUtil.mapper;
                CircularProgressBinding circularProgressBinding = (CircularProgressBinding) DataBindingUtil.inflate(inflater, R.layout.donation_progress_rv_item, viewGroup, false, null);
                Intrinsics.checkNotNullExpressionValue(circularProgressBinding, "inflate(\n               \u2026      false\n            )");
                return new DonationPointViewHolder(circularProgressBinding);
        }
    }
}
