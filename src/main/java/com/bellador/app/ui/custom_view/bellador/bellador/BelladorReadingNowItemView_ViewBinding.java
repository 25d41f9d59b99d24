/*
 * Connects a BelladorReadingNowItemView to its layout on top of the base binding, which runs
 * first. It stores the cover, title, subtitle and written-by views on the target and attaches
 * ReadingNowItemClick listeners to five views. Their indexes 0 to 4 pair with bookImageClicked,
 * bookTitleClicked, writtenByClicked, userThumbnailClicked and usernameClicked, as the description
 * strings show. unbind clears this level and then calls the base unbind.
 */
package com.bellador.app.ui.custom_view.bellador.bellador;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bellador.app.R;

import app.ui.listeners.ReadingNowItemClick;

import ui.click.ViewUtils;

public class BelladorReadingNowItemView_ViewBinding extends BelladorItemViewGeneric_ViewBinding {
    public BelladorReadingNowItemView target5;

    public View bookImageView;
    public View subTitleView;
    public View writtenByView;
    public View userThumbnailView;
    public View usernameView;

    public BelladorReadingNowItemView_ViewBinding(BelladorReadingNowItemView target5, View source) {
        super(target5, source);

        this.target5 = target5;

        View view = ViewUtils.findRequiredView(R.id.image, "field 'bookImage' and method 'bookImageClicked'", source);
        target5.bookImage = ViewUtils.castView(view, R.id.image, "field 'bookImage'", ImageView.class);
        bookImageView = view;
        view.setOnClickListener(new ReadingNowItemClick(target5, 0));

        // The title gets no listener. Only the subtitle, which holds the book title, opens the
        // book.
        target5.title = ViewUtils.castView(ViewUtils.findRequiredView(R.id.title, "field 'title'", source), R.id.title, "field 'title'", TextView.class);


        View view1 = ViewUtils.findRequiredView(R.id.subTitle, "field 'subTitle' and method 'bookTitleClicked'", source);
        target5.subTitle = ViewUtils.castView(view1, R.id.subTitle, "field 'subTitle'", TextView.class);
        subTitleView = view1;
        view1.setOnClickListener(new ReadingNowItemClick(target5, 1));


        View view2 = ViewUtils.findRequiredView(R.id.written_by, "field 'writtenBy' and method 'writtenByClicked'", source);
        target5.writtenBy = ViewUtils.castView(view2, R.id.written_by, "field 'writtenBy'", TextView.class);
        writtenByView = view2;
        view2.setOnClickListener(new ReadingNowItemClick(target5, 2));


        // The icon and username are already fields set by the base binding. This level only adds
        // their listeners and keeps the views so the listeners can be removed later.
        View viewIcon = ViewUtils.findRequiredView(R.id.icon, "method 'userThumbnailClicked'", source);
        userThumbnailView = viewIcon;
        viewIcon.setOnClickListener(new ReadingNowItemClick(target5, 3));

        View viewUsername = ViewUtils.findRequiredView(R.id.username, "method 'usernameClicked'", source);
        usernameView = viewUsername;
        viewUsername.setOnClickListener(new ReadingNowItemClick(target5, 4));
    }

    @Override
    public final void unbind() {
        BelladorReadingNowItemView target = target5;
        // A second call throws because target5 is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target5 = null;

        target.bookImage = null;
        target.title = null;
        target.subTitle = null;
        target.writtenBy = null;

        bookImageView.setOnClickListener(null);
        bookImageView = null;
        subTitleView.setOnClickListener(null);
        subTitleView = null;
        writtenByView.setOnClickListener(null);
        writtenByView = null;
        userThumbnailView.setOnClickListener(null);
        userThumbnailView = null;
        usernameView.setOnClickListener(null);
        usernameView = null;
        // Called after this level's listeners are gone, so the base binding clears the shared
        // fields last.
        super.unbind();
    }
}
