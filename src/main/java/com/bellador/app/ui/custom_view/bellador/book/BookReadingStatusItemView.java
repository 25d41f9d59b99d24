/*
 * Holds the cover, title, author line, page number, rating text, rating icon and root layout of
 * one book row as public fields. ButterKnife fills these fields after inflation. The class sets no
 * data itself, so callers write to the fields directly.
 */
package com.bellador.app.ui.custom_view.bellador.book;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bellador.app.R;

public final class BookReadingStatusItemView extends ConstraintLayout {
   @BindView(R.id.subTitle)
   public TextView author;
   @BindView(R.id.book_page_number)
   public TextView book_page_number;
   @BindView(R.id.coverLayout)
   public ImageView image;
   @BindView(R.id.rating)
   public TextView rating;
   @BindView(R.id.rating_icon)
   public ImageView rating_icon;
   @BindView(R.id.root)
   public ConstraintLayout root;
   @BindView(R.id.title)
   public TextView title;

   public BookReadingStatusItemView(Context context) {
      super(context);
   }

   /**
    * The fields stay null until inflation finishes and ButterKnife.bind runs.
    */
   @Override
   public final void onFinishInflate() {
      super.onFinishInflate();
      ButterKnife.bind(this, this);
   }

   public BookReadingStatusItemView(Context context, AttributeSet attributeSet) {
      super(context, attributeSet);
   }

   public BookReadingStatusItemView(Context context, AttributeSet attributeSet, int defStyleAttr) {
      super(context, attributeSet, defStyleAttr);
   }
}
