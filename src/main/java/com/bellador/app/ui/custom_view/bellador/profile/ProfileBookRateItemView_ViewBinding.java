/*
 * Fills the view fields of a ProfileBookRateItemView from source and clears them again on unbind,
 * without setting any click listeners. Views are found with plain findViewById rather than the
 * required-view lookup, so a layout without one of these ids gives null at that step. freeTag is
 * stored uncast, as a plain View.
 */
package com.bellador.app.ui.custom_view.bellador.profile;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatRatingBar;

import butterknife.Unbinder;

import com.bellador.app.R;

import ui.click.ViewUtils;

public final class ProfileBookRateItemView_ViewBinding implements Unbinder {
    public ProfileBookRateItemView target;

    public ProfileBookRateItemView_ViewBinding(ProfileBookRateItemView target, View source) {
        this.target = target;

        int i = ViewUtils.NONE;
        target.image = ViewUtils.castView(source.findViewById(R.id.image), R.id.image,
                "field 'image'", ImageView.class);
        target.bookName = ViewUtils.castView(source.findViewById(R.id.title), R.id.title,
                "field 'bookName'", TextView.class);
        target.authorName = ViewUtils.castView(source.findViewById(R.id.subTitle),
                R.id.subTitle, "field 'authorName'", TextView.class);
        target.ratingBar = ViewUtils.castView(source.findViewById(R.id.ratingBar),
                R.id.ratingBar, "field 'ratingBar'", AppCompatRatingBar.class);
        target.rateCount = ViewUtils.castView(source.findViewById(R.id.rateCount),
                R.id.rateCount, "field 'rateCount'", TextView.class);
        target.readBook = ViewUtils.castView(source.findViewById(R.id.readBook), R.id.readBook,
                "field 'readBook'", Button.class);
        target.freeTag = source.findViewById(R.id.free_tag);
    }

    @Override
    public final void unbind() {
        ProfileBookRateItemView target = this.target;
        // unbind works only once: the first call nulls target, and any later call throws
        // IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Drops the target's references to every view bound in the constructor.
        target.image = null;
        target.bookName = null;
        target.authorName = null;
        target.ratingBar = null;
        target.rateCount = null;
        target.readBook = null;
        target.freeTag = null;
    }
}
