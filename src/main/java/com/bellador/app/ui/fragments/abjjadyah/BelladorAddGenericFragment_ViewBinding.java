/*
 * Connects BelladorAddGenericFragment to its inflated layout. The constructor assigns the list,
 * the comment box and the comment icon to the fragment's fields and puts a click listener on the
 * icon, and unbind reverses both steps.
 */
package com.bellador.app.ui.fragments.abjjadyah;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;

import butterknife.Unbinder;

import com.bellador.app.R;

import ui.click.ViewUtils;

import clicks.CommentClickListener;

/**
 * Binds the list, the comment box and the comment icon of BelladorAddGenericFragment, and routes the
 * icon click. unbind() undoes all of it.
 */
public class BelladorAddGenericFragment_ViewBinding implements Unbinder {
    public BelladorAddGenericFragment target;

    /**
     * Kept only so unbind can remove the click listener it installed.
     */
    public View commentView;

    public BelladorAddGenericFragment_ViewBinding(BelladorAddGenericFragment target, View source) {
        this.target = target;

        target.mListView = ViewUtils.findRequiredViewAsType(source, android.R.id.list, "field 'mListView'", ListView.class);
        target.etComment = ViewUtils.castView(ViewUtils.findRequiredView(R.id.comment, "field 'etComment'", source), R.id.comment, "field 'etComment'", EditText.class);
        // One lookup of ic_comment serves both as the ivComment field and as the click source, so
        // both refer to the same view.
        View commentOutput = ViewUtils.findRequiredView(R.id.ic_comment, "field 'ivComment' and method 'commentClicked'", source);
        target.ivComment = ViewUtils.castView(commentOutput, R.id.ic_comment, "field 'ivComment'", ImageView.class);
        commentView = commentOutput;
        commentOutput.setOnClickListener(new CommentClickListener(this, target, 4));
    }

    @Override
    public final void unbind() {
        BelladorAddGenericFragment target = this.target;
        // A second unbind() call throws, because the first one nulls target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fields lets the fragment drop its references to the destroyed view
        // hierarchy after onDestroyView.
        target.mListView = null;
        target.etComment = null;
        target.ivComment = null;

        commentView.setOnClickListener(null);
        commentView = null;
    }
}
