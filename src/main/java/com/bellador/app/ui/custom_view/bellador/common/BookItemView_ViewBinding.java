/*
 * Binds BookItemView's cover, title and rating bar from a source view. It attaches
 * BookItemClickAction listeners with index 0 to the cover and index 1 to the title, which the
 * description strings pair with bookImageClicked and bookTitleClicked. unbind may run only once:
 * it clears the target fields, removes both listeners and drops the kept view references; a second
 * call throws IllegalStateException.
 */
package com.bellador.app.ui.custom_view.bellador.common;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatRatingBar;

import butterknife.Unbinder;

import com.bellador.app.R;

import ui.click.ViewUtils;
import app.dialog.BookItemClickAction;

public class BookItemView_ViewBinding implements Unbinder {
    public BookItemView target;

    /**
     * Kept only so that unbind can remove the listener from the cover view; the target's image
     * field points to the same view.
     */
    public View imageView;

    public View titleView;

    public BookItemView_ViewBinding(final BookItemView target, View source) {
        this.target = target;

        View view;
        view = ViewUtils.findRequiredView(R.id.BookItemView_image, "field 'image' and method 'bookImageClicked'", source);
        target.image = ViewUtils.castView(view, R.id.BookItemView_image, "field 'image'", ImageView.class);
        imageView = view;
        view.setOnClickListener(new BookItemClickAction(target, 0));
        view = ViewUtils.findRequiredView(R.id.BookItemView_title, "field 'name' and method 'bookTitleClicked'", source);
        target.name = ViewUtils.castView(view, R.id.BookItemView_title, "field 'name'", TextView.class);
        titleView = view;
        view.setOnClickListener(new BookItemClickAction(target, 1));
        // The rating bar has no click handling, so only the target's field refers to it.
        target.ratingBar = ViewUtils.castView(ViewUtils.findRequiredView(R.id.BookItemView_ratingBar, "field 'ratingBar'", source), R.id.BookItemView_ratingBar, "field 'ratingBar'", AppCompatRatingBar.class);
    }

    @Override
    public final void unbind() {
        BookItemView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.image = null;
        target.name = null;
        target.ratingBar = null;

        // Each BookItemClickAction holds the target, so removing the listeners stops the views
        // from keeping the unbound target reachable.
        imageView.setOnClickListener(null);
        imageView = null;
        titleView.setOnClickListener(null);
        titleView = null;
    }
}
