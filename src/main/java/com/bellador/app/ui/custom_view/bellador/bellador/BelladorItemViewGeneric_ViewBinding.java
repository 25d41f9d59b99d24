/*
 * Connects the shared header and counter views of a feed item to a BelladorItemViewGeneric and
 * attaches its four click handlers. The constructor looks up each view in source by id, stores it
 * on the target, and keeps its own reference to every view that gets a listener. unbind clears the
 * target fields, removes the listeners and drops those references. Subclass bindings call this
 * constructor first and this unbind last.
 */
package com.bellador.app.ui.custom_view.bellador.bellador;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatToggleButton;

import butterknife.Unbinder;

import com.bellador.app.R;

import app.ui.listeners.ItemViewGenericClick;

import ui.click.ViewUtils;

public class BelladorItemViewGeneric_ViewBinding implements Unbinder {
    /**
     * Nulled by unbind and checked there, so a second unbind throws instead of running twice.
     */
    public BelladorItemViewGeneric target;

    public View sharesCountView;
    public View commentsCountView;
    public View belladorCountView;

    public View moreIconView;

    public BelladorItemViewGeneric_ViewBinding(BelladorItemViewGeneric target, View source) {
        this.target = target;

        // The thumbnail and username are bound only as fields here; the subclass bindings put
        // click listeners on them.
        target.userThumbnail = ViewUtils.findRequiredViewAsType(source, R.id.icon, "field 'userThumbnail'", ImageView.class);
        target.username = ViewUtils.castView(ViewUtils.findRequiredView(R.id.username, "field 'username'", source), R.id.username, "field 'username'", TextView.class);
        target.time = ViewUtils.castView(ViewUtils.findRequiredView(R.id.time, "field 'time'", source), R.id.time, "field 'time'", TextView.class);

        View view = ViewUtils.findRequiredView(R.id.sharesCount, "field 'sharesCount' and method 'share'", source);
        target.sharesCount = ViewUtils.castView(view, R.id.sharesCount, "field 'sharesCount'", AppCompatToggleButton.class);
        sharesCountView = view;
        // Handler indexes 0 to 3 are paired with share, comment, bellador and onMoreIcon, per the
        // description strings.
        view.setOnClickListener(new ItemViewGenericClick(target, 0));


        View view1 = ViewUtils.findRequiredView(R.id.commentsCount, "field 'commentsCount' and method 'comment'", source);
        target.commentsCount = ViewUtils.castView(view1, R.id.commentsCount, "field 'commentsCount'", AppCompatToggleButton.class);
        commentsCountView = view1;
        view1.setOnClickListener(new ItemViewGenericClick(target, 1));


        View view2 = ViewUtils.findRequiredView(R.id.belladorCount, "field 'belladorCount' and method 'bellador'", source);
        target.belladorCount = ViewUtils.castView(view2, R.id.belladorCount, "field 'belladorCount'", AppCompatToggleButton.class);
        belladorCountView = view2;
        view2.setOnClickListener(new ItemViewGenericClick(target, 2));


        // The more icon has no field on the target. It is kept here only so its listener can be
        // removed later.
        View viewMore = ViewUtils.findRequiredView(R.id.more_icon, "method 'onMoreIcon'", source);
        moreIconView = viewMore;
        viewMore.setOnClickListener(new ItemViewGenericClick(target, 3));
    }

    @Override
    public void unbind() {
        BelladorItemViewGeneric target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.userThumbnail = null;
        target.username = null;
        target.time = null;
        target.sharesCount = null;
        target.commentsCount = null;
        target.belladorCount = null;

        // Listeners are removed through the saved references because the target fields were
        // already nulled. The more icon has no other reference.
        sharesCountView.setOnClickListener(null);
        sharesCountView = null;
        commentsCountView.setOnClickListener(null);
        commentsCountView = null;
        belladorCountView.setOnClickListener(null);
        belladorCountView = null;

        moreIconView.setOnClickListener(null);
        moreIconView = null;
    }
}
