package com.bellador.app.ui.fragments.add;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import ui.click.ViewUtils;

import butterknife.Unbinder;

import com.bellador.app.R;

/**
 * ButterKnife generated binding for fields.
 */
public class AddToReadingListDialog$ViewHolder_ViewBinding implements Unbinder {

    /**
     * Target view holder
     */
    public AddToReadingListDialog.ViewHolder target;

    /**
     * Bind the fields of the given target, and keep the target in order to set its fields to null on unbinding.
     * @param target the view holder to bind
     * @param source the view holding the bound views
     */
    public AddToReadingListDialog$ViewHolder_ViewBinding(AddToReadingListDialog.ViewHolder target, View source) {
        // The target is kept so unbind() can clear its fields. A null target marks the binding as
        // already cleared.
        this.target = target;

        // frame is declared as a plain View, so it needs no cast.
        target.frame = ViewUtils.findRequiredView(R.id.frame, "field 'frame'", source);
        target.text = ViewUtils.castView(ViewUtils.findRequiredView(R.id.text, "field 'text'", source), R.id.text, "field 'text'", TextView.class);
        target.image = ViewUtils.castView(ViewUtils.findRequiredView(R.id.image, "field 'image'", source), R.id.image, "field 'image'", ImageView.class);
    }

    @Override
    public final void unbind() {
        AddToReadingListDialog.ViewHolder target = this.target;
        // A second unbind() throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.frame = null;
        target.text = null;
        target.image = null;
    }
}
