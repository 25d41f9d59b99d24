/*
 * Connects eight clickable views in BookFragment's layout to click listeners and disconnects them
 * again. The constructor looks up each required view, keeps a reference, and attaches a
 * BookMenuAction built from the target and a distinct index from 0 to 7, in the order the views
 * are bound. unbind must run at most once: it clears the target, removes every listener and drops
 * each view reference.
 */
package com.bellador.app.ui.fragments.book;

import android.view.View;

import app.bookdetails.BookMenuAction;

import butterknife.Unbinder;

import com.bellador.app.R;

import ui.click.ViewUtils;

public final class BookFragment_ViewBinding implements Unbinder {
    public BookFragment target;

    public View addToMyReadingsView;

    public View addReviewView;

    public View addQuoteView;

    public View addRateView;

    public View shareBookView;

    public View aboutBookView;

    public View showMoreReviewsView;

    public View showMoreQuotesView;

    /**
     * The indices follow this binding order: add to readings 0, review 1, quote 2, rate 3, share
     * 4, about 5, more reviews 6, more quotes 7.
     */
    public BookFragment_ViewBinding(final BookFragment target, View source) {
        this.target = target;

        View view;
        view = ViewUtils.findRequiredView(R.id.add_to_my_readings, "method 'addToMyReadings'", source);
        addToMyReadingsView = view;
        view.setOnClickListener(new BookMenuAction(target, 0));
        view = ViewUtils.findRequiredView(R.id.add_review, "method 'addReview'", source);
        addReviewView = view;
        view.setOnClickListener(new BookMenuAction(target, 1));
        view = ViewUtils.findRequiredView(R.id.add_quote, "method 'addQuote'", source);
        addQuoteView = view;
        view.setOnClickListener(new BookMenuAction(target, 2));
        view = ViewUtils.findRequiredView(R.id.add_rate, "method 'addRate'", source);
        addRateView = view;
        view.setOnClickListener(new BookMenuAction(target, 3));
        view = ViewUtils.findRequiredView(R.id.share_book, "method 'shareBook'", source);
        shareBookView = view;
        view.setOnClickListener(new BookMenuAction(target, 4));
        view = ViewUtils.findRequiredView(R.id.frame_about_book, "method 'aboutBook'", source);
        aboutBookView = view;
        view.setOnClickListener(new BookMenuAction(target, 5));
        view = ViewUtils.findRequiredView(R.id.show_more_reviews, "method 'showMoreReviews'", source);
        showMoreReviewsView = view;
        view.setOnClickListener(new BookMenuAction(target, 6));
        view = ViewUtils.findRequiredView(R.id.layout_book_quote_show_more_quotes, "method 'showMoreQuotes'", source);
        showMoreQuotesView = view;
        view.setOnClickListener(new BookMenuAction(target, 7));
    }

    @Override
    public final void unbind() {
        // A second unbind finds target already null and throws, so callers must unbind exactly
        // once per binding.
        if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Listeners are removed before the fields are cleared, so the views no longer hold actions
        // that refer to the fragment.
        addToMyReadingsView.setOnClickListener(null);
        addToMyReadingsView = null;
        addReviewView.setOnClickListener(null);
        addReviewView = null;
        addQuoteView.setOnClickListener(null);
        addQuoteView = null;
        addRateView.setOnClickListener(null);
        addRateView = null;
        shareBookView.setOnClickListener(null);
        shareBookView = null;
        aboutBookView.setOnClickListener(null);
        aboutBookView = null;
        showMoreReviewsView.setOnClickListener(null);
        showMoreReviewsView = null;
        showMoreQuotesView.setOnClickListener(null);
        showMoreQuotesView = null;

    }
}
