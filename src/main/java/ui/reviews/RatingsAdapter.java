/*
 * Shows one row per star rating, each with the rate, a progress bar and a count label.
 * onCreateViewHolder inflates book_ratings_rv_layout and looks up three child views by id,
 * stopping with the missing id's name if one is absent. onBindViewHolder then scales each rating's
 * count against the total given to the constructor to get a percentage for the bar.
 */
package ui.reviews;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding2.SimilarBooksBinding;

import com.bellador.app.R;
import com.bellador.app.model.api.response.book.MemberRatingsModel;
import com.bellador.app.ui.custom_view.bellador.common.HelveticaTextView;

import inflation.BindingUtils;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class RatingsAdapter extends RecyclerView.Adapter {
    /**
     * Denominator for every row's bar; with a total of zero the float division gives NaN (count
     * zero) or infinity, which the int cast turns into 0 or Integer.MAX_VALUE.
     */
    public final long totalRatings;
    /**
     * Raw list of MemberRatingsModel entries; its size is the row count.
     */
    public final List ratings;

    public RatingsAdapter(long totalRatings, List<MemberRatingsModel> list) {
        this.totalRatings = totalRatings;
        this.ratings = list;
    }

    @Override
    public final int getItemCount() {
        return this.ratings.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        RatingViewHolder ratingViewHolder = (RatingViewHolder) holder;
        SimilarBooksBinding similarBooksBinding = ratingViewHolder.binding;
        MemberRatingsModel rating = (MemberRatingsModel) this.ratings.get(i);
        Intrinsics.checkNotNullParameter(rating, "rating");
        ((HelveticaTextView) similarBooksBinding.includeThree).setText(com.bumptech.glide.f_2.Z0(rating.getRate()));
        // The binding's general-purpose fields are cast to the types this row layout needs; here
        // rootLayout is read as the progress bar.
        ProgressBar progressBar = (ProgressBar) similarBooksBinding.rootLayout;
        Long ratingCount = rating.getRatingCount();
        // A null count counts as zero for the bar.
        float longValue = ratingCount != null ? ratingCount.longValue() : 0L;
        // Truncated percentage: 37 ratings out of 120 gives 0.3083 times 100, which is 30.83 and
        // is stored as 30.
        progressBar.setProgress((int) ((longValue / ((float) ratingViewHolder.adapter.totalRatings)) * 100));
        HelveticaTextView helveticaTextView = (HelveticaTextView) similarBooksBinding.includeTwo;
        Context context = similarBooksBinding.getRootConstraintLayout().getContext();
        Object[] objArr = new Object[1];
        Long ratingCount2 = rating.getRatingCount();
        // The label puts the plain count into the rating_number format, using "0" when the count
        // is null.
        objArr[0] = String.valueOf(ratingCount2 != null ? ratingCount2.longValue() : 0L);
        helveticaTextView.setText(context.getString(R.string.rating_number, objArr));
        ConstraintLayout constraintLayout = (ConstraintLayout) similarBooksBinding.includeOne;
        Long ratingCount3 = rating.getRatingCount();
        Integer rate = rating.getRate();
        // This accessibility text uses the raw count and rate values directly, without the zero
        // default used for the bar and label.
        constraintLayout.setContentDescription("قام " + ratingCount3 + " شخص بتقييم " + rate + " نجوم للكتاب");
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        // The inflated root must be a ConstraintLayout or the cast below throws
        // ClassCastException.
        View view = BindingUtils.inflate(viewGroup, R.layout.book_ratings_rv_layout, viewGroup, false);
        ConstraintLayout layout = (ConstraintLayout) view;
        // Tracks the child being looked up so a missing one can be reported by name
        int missingId = R.id.ratingCount;
        // Each successful lookup moves missingId on to the next id, so the error names the first
        // child that is absent; a layout without ratingProgress fails with that id's resource
        // name.
        HelveticaTextView ratingCountView = (HelveticaTextView) com.bumptech.glide.e_2.A(R.id.ratingCount, view);
        if (ratingCountView != null) {
            missingId = R.id.ratingNumber;
            HelveticaTextView ratingNumberView = (HelveticaTextView) com.bumptech.glide.e_2.A(R.id.ratingNumber, view);
            if (ratingNumberView != null) {
                missingId = R.id.ratingProgress;
                ProgressBar ratingProgress = (ProgressBar) com.bumptech.glide.e_2.A(R.id.ratingProgress, view);
                if (ratingProgress != null) {
                    // Built only after all three children are found; the layout is passed in both
                    // of the first two argument slots.
                    SimilarBooksBinding binding = new SimilarBooksBinding(layout, layout, ratingCountView, ratingNumberView, ratingProgress, 1);
                    return new RatingViewHolder(this, binding);
                }
            }
        }
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
        // A missing child is a layout error and stops row creation with a NullPointerException.
        throw new NullPointerException(message);
    }
}
