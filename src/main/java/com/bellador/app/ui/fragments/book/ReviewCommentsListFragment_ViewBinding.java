/*
 * Binds ReviewCommentsListFragment's list, comment box and send icon to views in its inflated
 * layout and wires the icon's click listener; unbind clears them again. The icon view is also kept
 * in commentIconView so that unbind can detach its listener.
 */
package com.bellador.app.ui.fragments.book;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;

import butterknife.Unbinder;

import com.bellador.app.R;

import ui.click.ViewUtils;
import clicklisteners.CommentClickListener;

public class ReviewCommentsListFragment_ViewBinding implements Unbinder {
  public ReviewCommentsListFragment target;

  public View commentIconView;

  public ReviewCommentsListFragment_ViewBinding(ReviewCommentsListFragment target, View source) {
    this.target = target;

    target.mListView = ViewUtils.findRequiredViewAsType(source, android.R.id.list, "field 'mListView'", ListView.class);
    target.etComment = ViewUtils.castView(ViewUtils.findRequiredView(R.id.comment, "field 'etComment'", source), R.id.comment, "field 'etComment'", EditText.class);
    View view = ViewUtils.findRequiredView(R.id.ic_comment, "field 'ivComment' and method 'commentClicked'", source);
    target.ivComment = ViewUtils.castView(view, R.id.ic_comment, "field 'ivComment'", ImageView.class);
    commentIconView = view;
    view.setOnClickListener(new CommentClickListener(this, target, 7));
  }

  @Override
  public final void unbind() {
    ReviewCommentsListFragment target = this.target;
    // A second unbind call fails here because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mListView = null;
    target.etComment = null;
    target.ivComment = null;

    // Removing the listener drops the icon's reference to this binding and, through it, to the
    // fragment.
    commentIconView.setOnClickListener(null);
    commentIconView = null;
  }
}
