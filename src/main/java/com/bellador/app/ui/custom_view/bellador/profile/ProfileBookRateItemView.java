/*
 * Holds the views of a suggested-book row, bound by ButterKnife once the layout's children are
 * inflated, plus the book and probable author the row shows. The item and probableAuthor fields
 * carry no logic here; callers set and read them directly or through getMItem and setMItem.
 */
package com.bellador.app.ui.custom_view.bellador.profile;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatRatingBar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bellador.app.R;

import com.bellador.app.model.api.response.add.ProbableItemAuthor;
import com.bellador.app.model.api.response.add.SuggestedBooksToQuoteResponse;

public final class ProfileBookRateItemView extends RelativeLayout {

    public SuggestedBooksToQuoteResponse.Book item;

    @BindView(R.id.free_tag)
    public View freeTag;
    @BindView(R.id.image)
    public ImageView image;

    @BindView(R.id.title)
    public TextView bookName;
    @BindView(R.id.subTitle)
    public TextView authorName;
    @BindView(R.id.ratingBar)
    public AppCompatRatingBar ratingBar;
    @BindView(R.id.rateCount)
    public TextView rateCount;
    @BindView(R.id.readBook)
    public Button readBook;

    public ProbableItemAuthor probableAuthor;

    /**
     * Returned by ButterKnife.bind so callers can release the view references; it is null until
     * onFinishInflate has run.
     */
    public Unbinder unbinder;

    public final SuggestedBooksToQuoteResponse.Book getMItem() {
        return this.item;
    }

    public final void setMItem(SuggestedBooksToQuoteResponse.Book book) {
        this.item = book;
    }


    public ProfileBookRateItemView(Context context) {
        super(context);
    }

    public ProfileBookRateItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ProfileBookRateItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    @Override
    public final void onFinishInflate() {
        super.onFinishInflate();
        // Binding must follow super.onFinishInflate so the children the generated binding looks up
        // already exist.
        this.unbinder = ButterKnife.bind(this, this);
    }
}
