/*
 * Shows one suggested author as a row. bind() loads the author's photo into the icon with Glide,
 * fills in the name and sets the book-count line. onFinishInflate() wires the views and a click
 * dispatcher. The bound author stays in selectedAuthor, and bind() relies on fields that
 * onFinishInflate() fills, so it must only be called on an inflated view.
 */
package com.bellador.app.ui.custom_view.bellador.add;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bellador.app.R;
import com.bellador.app.model.api.response.add.SuggestedBooksToQuoteResponse;
import com.bumptech.glide.Glide;

import app.player.ui.ClickDispatcher;

import glide.GlideRequests;

public class AuthorItemView extends LinearLayout {
    public static final int DEFAULT_VALUE = 0;

    @BindView(R.id.username)
    TextView author;

    @BindView(R.id.icon)
    ImageView icon;

    @BindView(R.id.numberOfBooks)
    TextView numberOfBooks;
    /**
     * Holds the last author passed to bind(); it is null until the first bind.
     */
    public SuggestedBooksToQuoteResponse.Author selectedAuthor;

    public AuthorItemView(Context context) {
        super(context);
    }

    public AuthorItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AuthorItemView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public final void bind(SuggestedBooksToQuoteResponse.Author author) {
        // Stored before any view is touched, so the row already names its author even if a later
        // step throws.
        this.selectedAuthor = author;

        ((GlideRequests) Glide.with(icon))
                .load(author.getPhotoUrl())
                .b0(R.drawable.bellador_placeholder_author)
                .Y(R.drawable.bellador_placeholder_author)
                .W()
                .into(icon);

        this.author.setText(author.getName());
        // The format string gets DEFAULT_VALUE, which is 0, whatever author is bound.
        numberOfBooks.setText(String.format(getContext().getString(R.string.book_count), DEFAULT_VALUE));
    }

    @Override
    public final void onFinishInflate() {
        super.onFinishInflate();
        // ButterKnife.bind finds AuthorItemView_ViewBinding and runs its constructor, which fills
        // the @BindView fields; until then they are null.
        ButterKnife.bind(this, this);
        setOnClickListener(new ClickDispatcher(this, 4));
    }
}
