/*
 * Connects the header, category, add-button, list and loading views of the browse screen to the
 * fields of a BookBrowseAllActivity, and releases them again. The constructor looks up each
 * required view in source by id, casts it to the field's type and stores it on target. The
 * add-button view is also kept in addNewView and given a click listener. unbind nulls those same
 * fields and the listener, and may run only once for each binding.
 */
package com.bellador.app.ui.activities.book;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatRatingBar;

import butterknife.Unbinder;

import com.bellador.app.R;
import ui.click.ViewUtils;
import com.bellador.app.ui.custom_view.lists.EndlessListView;
import com.bellador.app.ui.custom_view.other.LoadingHelperView;
import listeners.CommentClickListener;

public class BookBrowseAllActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind, and unbind treats null here as a sign that the
     * bindings are already gone.
     */
    public BookBrowseAllActivity target;

    /**
     * Kept only so that unbind can remove the click listener the view was given.
     */
    public View addNewView;

    public BookBrowseAllActivity_ViewBinding(BookBrowseAllActivity target, View source) {
        this.target = target;

        target.bookImage = ViewUtils.findRequiredViewAsType(source, R.id.image, "field 'bookImage'", ImageView.class);
        target.title = ViewUtils.castView(ViewUtils.findRequiredView(R.id.title, "field 'title'", source),
                R.id.title, "field 'title'", TextView.class);
        target.author = ViewUtils.castView(ViewUtils.findRequiredView(R.id.author, "field 'author'", source),
                R.id.author, "field 'author'", TextView.class);
        target.rateCount = ViewUtils.castView(ViewUtils.findRequiredView(R.id.rateCount, "field 'rateCount'", source),
                R.id.rateCount, "field 'rateCount'", TextView.class);
        target.ratingBar = ViewUtils.castView(ViewUtils.findRequiredView(R.id.ratingBar, "field 'ratingBar'", source),
                R.id.ratingBar, "field 'ratingBar'", AppCompatRatingBar.class);
        target.categories = ViewUtils.castView(ViewUtils.findRequiredView(R.id.book_browse_reviews_categories,
                "field 'categories'", source), R.id.book_browse_reviews_categories, "field 'categories'", RadioGroup.class);
        target.radioNewItems = ViewUtils.castView(ViewUtils.findRequiredView(R.id.browse_reviews_new,
                "field 'radioNewItems'", source), R.id.browse_reviews_new, "field 'radioNewItems'", RadioButton.class);
        // The description names both the field and the click method, because this one view serves
        // both.
        View view = ViewUtils.findRequiredView(R.id.add_new_review, "field 'addNew' and method 'addReview'", source);
        target.addNew = ViewUtils.castView(view, R.id.add_new_review, "field 'addNew'", TextView.class);
        addNewView = view;
        // The listener receives both this binding and the target activity, so it holds references
        // to them until unbind removes it.
        view.setOnClickListener(new CommentClickListener(this, target, 0));
        target.mListView = ViewUtils.castView(ViewUtils.findRequiredView(android.R.id.list, "field 'mListView'", source),
                android.R.id.list, "field 'mListView'", EndlessListView.class);
        target.mLoadingView = ViewUtils.castView(ViewUtils.findRequiredView(R.id.loadingView, "field 'mLoadingView'", source),
                R.id.loadingView, "field 'mLoadingView'", LoadingHelperView.class);
    }

    @Override
    public final void unbind() {
        final BookBrowseAllActivity target = this.target;
        // A second unbind fails with an exception instead of nulling the fields twice.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        // Cleared first, so any later unbind call hits the check above.
        this.target = null;

        target.bookImage = null;
        target.title = null;
        target.author = null;
        target.rateCount = null;
        target.ratingBar = null;
        target.categories = null;
        target.radioNewItems = null;
        target.addNew = null;
        target.mListView = null;
        target.mLoadingView = null;

        // Removing the listener means the view no longer holds a reference to this binding or to
        // the activity.
        addNewView.setOnClickListener(null);
        addNewView = null;
    }
}
