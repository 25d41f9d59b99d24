/*
 * Binds the holder's categories_recycler field to the RecyclerView with that id in the item view,
 * throwing if it is absent. unbind nulls the field and the target, and throws if called a second
 * time.
 */
package com.bellador.app.ui.view_holder;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.bellador.app.R;

import butterknife.internal.Utils;

public final class BottomCategoriesViewHolder_ViewBinding implements Unbinder {
    public BottomCategoriesViewHolder target;

    @UiThread
    public BottomCategoriesViewHolder_ViewBinding(BottomCategoriesViewHolder target, View source) {
        this.target = target;

        target.categories_recycler = Utils.castView(Utils.findRequiredView(source, R.id.categories_recycler, "field 'categories_recycler'"), R.id.categories_recycler, "field 'categories_recycler'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        BottomCategoriesViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.categories_recycler = null;
    }
}
