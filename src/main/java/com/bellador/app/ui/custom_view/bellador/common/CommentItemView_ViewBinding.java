/*
 * Binds CommentItemView's avatar, text, name and time from a source view. It attaches
 * CommentItemClickAction listeners with index 0 to the avatar and index 1 to the name, which the
 * description strings pair with imageClicked and nameClicked. unbind may run only once: it clears
 * the four target fields, removes both listeners and drops the kept views; a second call throws
 * IllegalStateException.
 */
package com.bellador.app.ui.custom_view.bellador.common;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.bellador.app.R;

import ui.click.ViewUtils;
import app.dialog.CommentItemClickAction;

public class CommentItemView_ViewBinding implements Unbinder {
    public CommentItemView target;

    public View imageView;

    /**
     * Kept only so that unbind can remove the listener from the name view.
     */
    public View nameView;

    public CommentItemView_ViewBinding(final CommentItemView target, View source) {
        this.target = target;

        View view;
        view = ViewUtils.findRequiredView(R.id.image, "field 'image' and method 'imageClicked'", source);
        target.image = ViewUtils.castView(view, R.id.image, "field 'image'", ImageView.class);
        imageView = view;
        view.setOnClickListener(new CommentItemClickAction(target, 0));
        // The text and time views have no click handling, so only the target's fields refer to
        // them.
        target.text = ViewUtils.castView(ViewUtils.findRequiredView(R.id.text, "field 'text'", source), R.id.text, "field 'text'", TextView.class);
        view = ViewUtils.findRequiredView(R.id.name, "field 'name' and method 'nameClicked'", source);
        target.name = ViewUtils.castView(view, R.id.name, "field 'name'", TextView.class);
        nameView = view;
        view.setOnClickListener(new CommentItemClickAction(target, 1));
        target.time = ViewUtils.castView(ViewUtils.findRequiredView(R.id.time, "field 'time'", source), R.id.time, "field 'time'", TextView.class);
    }

    @Override
    public final void unbind() {
        CommentItemView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.image = null;
        target.text = null;
        target.name = null;
        target.time = null;

        // Each CommentItemClickAction holds the target, so removing the listeners stops the views
        // from keeping the unbound target reachable.
        imageView.setOnClickListener(null);
        imageView = null;
        nameView.setOnClickListener(null);
        nameView = null;
    }
}
