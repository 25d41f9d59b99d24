/*
 * Holds a circular avatar binding, whose root becomes the item view, together with the click
 * handler, the action source and a fixed corner radius of 80.
 */
package app.ui.viewholder;

import androidx.recyclerview.widget.RecyclerView;

import app.content.adapter.CategoryClickListener;
import app.databinding2.CircularAvatarBinding;
import app.parcel.ActionSource;

import kotlin.jvm.internal.Intrinsics;

public final class MainCategoryItemViewHolder extends RecyclerView.ViewHolder {
    public static final int defaultPosition = 0;
    public final ActionSource actionSource;
    public final CircularAvatarBinding binding;
    public final float cornerRadius;
    public final OnCategoryClickListener eventHandler;

    public MainCategoryItemViewHolder(CircularAvatarBinding circularAvatarBinding, CategoryClickListener categoryClickListener, ActionSource actionSource) {
        super(circularAvatarBinding.mRoot);
        // A null actionSource makes construction throw. The listener is not checked.
        Intrinsics.checkNotNullParameter(actionSource, "actionSource");
        this.binding = circularAvatarBinding;
        this.eventHandler = categoryClickListener;
        this.actionSource = actionSource;
        this.cornerRadius = 80.0f;
    }
}
