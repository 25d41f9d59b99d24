/*
 * Fills the four view fields of an AboutBookItemView by id in the given root view and clears them
 * in unbind(). emptyView is taken as a plain View with no cast, because the item only switches its
 * visibility. unbind() works once; a second call finds target null and throws
 * IllegalStateException.
 */
package com.bellador.app.ui.custom_view.bellador.book;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.bellador.app.R;

import ui.click.ViewUtils;

public class AboutBookItemView_ViewBinding implements Unbinder {

    public AboutBookItemView target;

    public AboutBookItemView_ViewBinding(AboutBookItemView aboutBookItemView, View view) {
        this.target = aboutBookItemView;
        aboutBookItemView.aboutView = ViewUtils.findRequiredViewAsType(view, R.id.book_description, "field 'aboutView'", TextView.class);
        // book_about_breadcrumbs fills breadcrumbsView, which setDetails() appends category lines
        // to.
        aboutBookItemView.breadcrumbsView = ViewUtils.castView(ViewUtils.findRequiredView(R.id.book_about_breadcrumbs, "field 'breadcrumbsView'", view), R.id.book_about_breadcrumbs, "field 'breadcrumbsView'", TextView.class);
        aboutBookItemView.emptyView = ViewUtils.findRequiredView(R.id.layout_empty_book_aboutaa, "field 'emptyView'", view);
        aboutBookItemView.emptyText = ViewUtils.castView(ViewUtils.findRequiredView(R.id.book_about_empty_text, "field 'emptyText'", view), R.id.book_about_empty_text, "field 'emptyText'", TextView.class);
    }

    @Override // butterknife.Unbinder
    public final void unbind() {
        AboutBookItemView aboutBookItemView = this.target;
        // Target is nulled before the fields, so this check is what makes a repeated unbind() fail
        // loudly.
        if (aboutBookItemView != null) {
            this.target = null;
            aboutBookItemView.aboutView = null;
            aboutBookItemView.breadcrumbsView = null;
            aboutBookItemView.emptyView = null;
            aboutBookItemView.emptyText = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
