/*
 * Fills the three view fields of an AuthorItemView by looking each one up by id in the given root
 * view, and unbind() clears them again. The target reference works as a once-only flag for
 * unbind().
 */
package com.bellador.app.ui.custom_view.bellador.add;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.bellador.app.R;

import ui.click.ViewUtils;

public class AuthorItemView_ViewBinding implements Unbinder {

    public AuthorItemView target;

    public AuthorItemView_ViewBinding(AuthorItemView authorItemView, View view) {
        this.target = authorItemView;
        authorItemView.icon = ViewUtils.findRequiredViewAsType(view, R.id.icon, "field 'icon'", ImageView.class);
        // The username id fills the field named author, so the field and id names differ here.
        authorItemView.author = ViewUtils.castView(ViewUtils.findRequiredView(R.id.username, "field 'author'", view), R.id.username, "field 'author'", TextView.class);
        authorItemView.numberOfBooks = ViewUtils.castView(ViewUtils.findRequiredView(R.id.numberOfBooks, "field 'numberOfBooks'", view), R.id.numberOfBooks, "field 'numberOfBooks'", TextView.class);
    }

    @Override // butterknife.Unbinder
    public final void unbind() {
        // Setting target to null before the fields are cleared makes a second unbind() find null
        // and throw IllegalStateException instead of clearing again.
        AuthorItemView authorItemView = this.target;
        if (authorItemView != null) {
            this.target = null;
            authorItemView.icon = null;
            authorItemView.author = null;
            authorItemView.numberOfBooks = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
