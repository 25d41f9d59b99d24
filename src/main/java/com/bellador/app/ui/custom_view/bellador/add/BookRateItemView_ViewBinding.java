/*
 * Fills the five view fields of a BookRateItemView by id lookup in the given root view, and
 * unbind() sets them back to null. Several ids don't match their field names: title fills bookName
 * and subTitle fills authorName. unbind() may run only once, because the second call finds target
 * null and throws IllegalStateException.
 */
package com.bellador.app.ui.custom_view.bellador.add;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatRatingBar;

import butterknife.Unbinder;

import com.bellador.app.R;

import ui.click.ViewUtils;

public class BookRateItemView_ViewBinding implements Unbinder {

    public BookRateItemView target;

    public BookRateItemView_ViewBinding(BookRateItemView bookRateItemView, View view) {
        this.target = bookRateItemView;
        bookRateItemView.image = ViewUtils.findRequiredViewAsType(view, R.id.image, "field 'image'", ImageView.class);
        bookRateItemView.bookName = ViewUtils.castView(ViewUtils.findRequiredView(R.id.title, "field 'bookName'", view), R.id.title, "field 'bookName'", TextView.class);
        // The subTitle id fills authorName, so renaming either side means changing this line.
        bookRateItemView.authorName = ViewUtils.castView(ViewUtils.findRequiredView(R.id.subTitle, "field 'authorName'", view), R.id.subTitle, "field 'authorName'", TextView.class);
        bookRateItemView.ratingBar = ViewUtils.castView(ViewUtils.findRequiredView(R.id.ratingBar, "field 'ratingBar'", view), R.id.ratingBar, "field 'ratingBar'", AppCompatRatingBar.class);
        bookRateItemView.rateCount = ViewUtils.castView(ViewUtils.findRequiredView(R.id.rateCount, "field 'rateCount'", view), R.id.rateCount, "field 'rateCount'", TextView.class);
    }

    @Override // butterknife.Unbinder
    public final void unbind() {
        // Target is cleared before the fields, and a second call goes straight to the exception
        // below.
        BookRateItemView bookRateItemView = this.target;
        if (bookRateItemView != null) {
            this.target = null;
            bookRateItemView.image = null;
            bookRateItemView.bookName = null;
            bookRateItemView.authorName = null;
            bookRateItemView.ratingBar = null;
            bookRateItemView.rateCount = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
