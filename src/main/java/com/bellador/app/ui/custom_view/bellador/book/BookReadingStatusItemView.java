package com.bellador.app.ui.custom_view.bellador.book;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

/**
 * Only holds bound views and sets no content itself.
 */
public final class BookReadingStatusItemView extends ConstraintLayout {
   @BindView
   public TextView author;
   @BindView
   public TextView book_page_number;
   @BindView
   public ImageView image;
   @BindView
   public TextView rating;
   @BindView
   public ImageView rating_icon;
   @BindView
   public ConstraintLayout root;
   @BindView
   public TextView title;

   public BookReadingStatusItemView(Context context) {
      super(context);
   }

   @Override
   public final void onFinishInflate() {
      super.onFinishInflate();
      // The public fields are null until inflation finishes and this binding runs.
      ButterKnife.bind(this, this);
   }

   public BookReadingStatusItemView(Context context, AttributeSet attributeSet) {
      super(context, attributeSet);
   }

   public BookReadingStatusItemView(Context context, AttributeSet attributeSet, int defStyleAttr) {
      super(context, attributeSet, defStyleAttr);
   }
}
