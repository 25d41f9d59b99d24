/*
 * Renders a book cover as a ConstraintLayout whose size, edge and side views and corner ribbon
 * depend on the book's edition. setBook drives it: it settles bookWidth and bookHeight from the
 * current layout params and calls bindViewsAndResize to look up the child views and apply the
 * size. It then calls showCoverAndRibbon to set visibility and ribbon style and to load the cover
 * through Glide. Constructors only inflate, so the view fields stay null until bindViewsAndResize
 * runs.
 */
package com.bellador.app.ui.custom_view.book;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bellador.app.R;
import com.bellador.app.model.api.response.book.BookInfoResponse;

import glide.GlideRequests;

import app.errors.ErrorReporter;

import androidx.core.content.res.ResourcesCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

public class BookImage extends ConstraintLayout {

    public ImageView bookEdgeView;
    public ImageView bookSideView;
    public ImageView coverImage;
    public View bottomView;
    public RelativeLayout ribbonView;
    public TextView ribbonTextView;

    /**
     * Base cover size in pixels. The view is laid out 2.5 percent taller than bookHeight, while
     * the image is requested at bookWidth by bookHeight.
     */
    public double bookHeight, bookWidth;

    public BookImage(Context context) {
        super(context);
        inflate(context, R.layout.cover_image, this);
    }

    public BookImage(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.cover_image, this);
    }

    public BookImage(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflate(context, R.layout.cover_image, this);
    }

    /**
     * Needs getLayoutParams to be non-null, so the view must already have layout params from its
     * parent. Ribbon text is sized to 9 percent of bookWidth in pixels, so a width of 200 gives 18
     * px.
     */
    public final void bindViewsAndResize() {

        bookEdgeView = findViewById(R.id.bookedge);
        bookSideView = findViewById(R.id.bookSide);
        bottomView = findViewById(R.id.bottomView);
        coverImage = findViewById(R.id.image);
        ribbonView = findViewById(R.id.ribbonView);
        ribbonTextView = findViewById(R.id.ribbonText);


        ViewGroup.LayoutParams params = getLayoutParams();
        // The height is bookHeight plus 2.5 percent of it, each part truncated: bookHeight 400
        // gives 400 + 10 = 410. When the height already matches, the params are not set again,
        // which avoids another layout request.
        if (params.height != (int) (bookHeight + (int) (bookHeight * 0.025))) {
            //apply the ratio.
            params.width = ((int) bookWidth);
            params.height = (int) (bookHeight + (int) (bookHeight * 0.025));
            setLayoutParams(params);
        }

        // trigger text resize for ribbon
        ribbonTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int) (bookWidth * 0.09));

    }


    /**
     * Branch order matters: a non-electronic book hides edge, side, bottom and ribbon whatever
     * isFree says. Only electronic books show them, with the free or premium ribbon drawable and
     * text. The cover load runs in every case, and any exception from it goes to
     * ErrorReporter.report instead of propagating.
     */
    public final void showCoverAndRibbon(boolean isFree, boolean isElectronic, String url) {

        if (!isElectronic) {

            //hide all
            bookEdgeView.setVisibility(View.GONE);
            bookSideView.setVisibility(View.GONE);
            ribbonView.setVisibility(View.GONE);
            bottomView.setVisibility(View.GONE);
        } else if (isFree) {
            //free
            bookEdgeView.setVisibility(View.VISIBLE);
            bookSideView.setVisibility(View.VISIBLE);
            bottomView.setVisibility(View.VISIBLE);
            ribbonView.setVisibility(View.VISIBLE);
            ribbonView.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.shape_corner_ribbon_free, null));
            ribbonTextView.setText("مجاني");

        } else {
            //premium
            bookEdgeView.setVisibility(View.VISIBLE);
            bookSideView.setVisibility(View.VISIBLE);
            bottomView.setVisibility(View.VISIBLE);
            ribbonView.setVisibility(View.VISIBLE);
            ribbonView.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.shape_corner_ribbon_premium, null));
            ribbonTextView.setText("بلا حدود");
        }

        // The image is sized by RequestOptions.override to the truncated bookWidth and bookHeight,
        // not to the taller view height.
        try {
            ((GlideRequests) Glide.with(coverImage.getContext()))
                    .v(url)
                    .S(new RequestOptions().override((int) bookWidth, (int) bookHeight))
                    .Y(R.drawable.bellador_placeholder_book)
                    .b0(R.drawable.bellador_placeholder_book)
                    .c0()
                    .J(coverImage);
        } catch (Exception ex) {
            ErrorReporter.report(ex);
        }
    }


    /**
     * If the params differ from the size derived from bookWidth and bookHeight, they become the
     * new base size; if they match, the old base is kept. Example: params of 200 by 300 with no
     * base yet give a base of 200 by 300, and bindViewsAndResize sets the height to 307. Binding
     * again sees 307, which matches 300 + 7, so the base stays 300 and the 2.5 percent does not
     * pile up.
     */
    public void setBook(BookInfoResponse book) {

        ViewGroup.LayoutParams current = getLayoutParams();
        if (current.height != (int) (bookHeight + (int) (bookHeight * 0.025))
                || current.width != (int) bookWidth) {
            bookHeight = current.height;
            bookWidth = current.width;
        }

        bindViewsAndResize();

        book.editionInfo();
        String imageURL = book.getCoverImageUrl();
        // A book is free only if all of these hold: edition info is present, it is an electronic
        // zip, its price is exactly 0.0 and it is public domain.
        boolean isFree = book.editionInfo() != null
                && book.editionInfo().isElectronicZip()
                && book.editionInfo().getPrice() == 0.0
                && book.editionInfo().isPublicDomain();
        // With no edition info the book counts as not electronic, so showCoverAndRibbon hides the
        // extras.
        boolean isElectronic = false;

        if (book.editionInfo() != null) {
            isElectronic = book.editionInfo().isElectronicZip();
        }

        showCoverAndRibbon(isFree, isElectronic, imageURL);
    }
}
