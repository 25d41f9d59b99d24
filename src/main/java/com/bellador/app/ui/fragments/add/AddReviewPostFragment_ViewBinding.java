/*
 * Wires an AddReviewPostFragment to its layout. It fills the bookHeader, review and loading-view
 * fields, and it attaches a CommentClickListener in mode 5 to the frame view. Per the binding's
 * own label, that listener leads to publish. unbind clears the fields, removes the click listener
 * and drops its reference to the frame.
 */
package com.bellador.app.ui.fragments.add;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;

import com.bellador.app.R;
import ui.click.ViewUtils;
import com.bellador.app.ui.custom_view.bellador.book.BookHeaderItemViewSimple;
import com.bellador.app.ui.custom_view.other.LoadingHelperView;
import listeners.CommentClickListener;

public class AddReviewPostFragment_ViewBinding implements Unbinder {
  public AddReviewPostFragment target;

  public View frameView;

  public AddReviewPostFragment_ViewBinding(final AddReviewPostFragment target, View source) {
    this.target = target;

    target.bookHeader = ViewUtils.findRequiredViewAsType(source, R.id.bookHeader, "field 'bookHeader'", BookHeaderItemViewSimple.class);
    target.review = ViewUtils.castView(ViewUtils.findRequiredView(R.id.review, "field 'review'", source), R.id.review, "field 'review'", EditText.class);
    target.mLoadingView = ViewUtils.castView(ViewUtils.findRequiredView(R.id.loadingView, "field 'mLoadingView'", source), R.id.loadingView, "field 'mLoadingView'", LoadingHelperView.class);
    View view;
    view = ViewUtils.findRequiredView(R.id.frame, "method 'publish'", source);
    // The frame view is kept in a field only so that unbind can detach its listener later.
    frameView = view;
    view.setOnClickListener(new CommentClickListener(this, target, 5));
  }

  @Override
  public void unbind() {
    AddReviewPostFragment target = this.target;
    // A second unbind throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bookHeader = null;
    target.review = null;
    target.mLoadingView = null;

    frameView.setOnClickListener(null);
    frameView = null;
  }
}
