/*
 * RecyclerView holder that keeps a PointItemBinding, whose root is the item view, and the
 * MultiViewTypeAdapter that created it. TYPE_DEFAULT is view type 0.
 */
package app.adapter2;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding2.PointItemBinding;

public final class ItemViewHolder extends RecyclerView.ViewHolder {
    public static final int TYPE_DEFAULT;
    public final PointItemBinding binding;
    public final MultiViewTypeAdapter owner;

    static {
        TYPE_DEFAULT = 0;
    }

    public ItemViewHolder(MultiViewTypeAdapter owner, PointItemBinding binding) {
        super(binding.getRoot());
        this.owner = owner;
        this.binding = binding;
    }

}
