/*
 * Row view for one of the user's ratings. After ButterKnife binds its children, bind copies a
 * RatingItemResponse into them. It shows the title, a "written by" subtitle built from the first
 * author, the member's own rating as text and stars, and the average rating as two-decimal text
 * and stars. It also sets a time line produced by g_2.
 */
package com.bellador.app.ui.custom_view.bellador.profile;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatRatingBar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bellador.app.R;
import com.bellador.app.model.api.response.unused.RatingItemResponse;
import com.bumptech.glide.g_2;

import app.util5.AppUtils;

public class ProfileMyRatesItemView extends RelativeLayout {


    @BindView(R.id.title)
    TextView title;

    @BindView(R.id.subTitle)
    TextView subTitle;

    @BindView(R.id.rateCount)
    TextView rateCount;

    @BindView(R.id.ratingBar)
    AppCompatRatingBar ratingBar;

    @BindView(R.id.green_rate_count)
    TextView totalRateCount;

    @BindView(R.id.green_ratingbar)
    AppCompatRatingBar totalRatingBar;

    @BindView(R.id.time)
    TextView time;


    public ProfileMyRatesItemView(Context context) {
        super(context);
    }

    public ProfileMyRatesItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ProfileMyRatesItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public final void onFinishInflate() {
        super.onFinishInflate();
        // This must run before bind, which writes to these fields.
        ButterKnife.bind(this, this);
    }

    public final void bind(RatingItemResponse rateItemResponse) {
        title.setText(rateItemResponse.getTitle());

        String authorText;
        // Only the first author is used. A null or empty list falls back to the default_string
        // resource.
        if (rateItemResponse.getAuthors() != null && !rateItemResponse.getAuthors().isEmpty()) {
            authorText = rateItemResponse.getAuthors().get(0).getName();
        } else {
            authorText = getContext().getString(R.string.default_string);
        }

        // With a non-empty author, the subtitle is the black written_by text and a space, followed
        // by the orange author name. With an empty one, the subtitle is cleared, so only the empty
        // orange part is appended.
        if (!authorText.isEmpty()) {
            String writtenByText = getResources().getString(R.string.written_by);
            this.subTitle.setText(AppUtils.createColoredText(getResources().getColor(R.color.text_default_black), writtenByText), TextView.BufferType.SPANNABLE);
            this.subTitle.append(" ");
        } else {
            this.subTitle.setText("");
        }
        this.subTitle.append(AppUtils.createColoredText(getResources().getColor(R.color.orange_button), authorText));

        // A null member rating shows "0" and zero stars. Otherwise the bar gets intValue, which
        // drops any fraction, so a rating of 3.7 reads "3.7" as text but sets the bar to 3.
        this.rateCount.setText(rateItemResponse.getMemberRating() == null ? "0" : String.valueOf(rateItemResponse.getMemberRating()));
        ratingBar.setRating(rateItemResponse.getMemberRating() == null ? 0 : rateItemResponse.getMemberRating().intValue());

        // "%.2f" uses the default locale, so 4.256 shows as "4.26", or "4,26" in a comma locale,
        // while the bar below gets 4.
        this.totalRateCount.setText(String.format("%.2f", rateItemResponse.getAverageRating()));
        totalRatingBar.setRating(rateItemResponse.getAverageRating() != null ? rateItemResponse.getAverageRating().intValue() : 0);

        // The time shown does not come from the response: it is g_2.P applied to the result of
        // g_2.N.
        this.time.setText(g_2.P(getContext(), g_2.N()));
    }

}
