/*
 * Bare holder for a view, with a mutable click-listener field that callers set after construction;
 * it adds no behaviour of its own.
 */
package app.banner;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.viewholder.OnSeeMoreClickListener;

public final class CategoryViewHolder extends RecyclerView.ViewHolder {
    public OnSeeMoreClickListener item;

    public CategoryViewHolder(View view) {
        super(view);
    }
}
