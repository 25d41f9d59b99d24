/*
 * Binds the category name text view of a CategoriesAdapter row holder from the row's view, and
 * clears it again on unbind.
 */
package com.bellador.app.ui.adapters;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.bellador.app.R;

import butterknife.internal.Utils;

public class CategoriesAdapter$ViewHolder_ViewBinding implements Unbinder {
    public CategoriesAdapter.ViewHolder target;

    @UiThread
    public CategoriesAdapter$ViewHolder_ViewBinding(CategoriesAdapter.ViewHolder target, View source) {
        this.target = target;

        // Throws when categoryCellName is absent under source or is not a TextView.
        target.categoryName = Utils.castView(Utils.findRequiredView(source, R.id.categoryCellName, "field 'categoryName'"), R.id.categoryCellName, "field 'categoryName'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CategoriesAdapter.ViewHolder target = this.target;
        // A second unbind finds target already null and throws, so each binding is cleared only
        // once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.categoryName = null;
    }
}
