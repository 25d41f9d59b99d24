/*
 * Holds five views of a card item in final fields set only by the constructor: the
 * MaterialCardView, a title text, two images and a ConstraintLayout container. It passes a local
 * field count of 0 to ViewDataBinding.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

import app.ui.events.EventDetailsViewHolder;

public abstract class ItemCardBinding extends ViewDataBinding {

    @NonNull
    public final MaterialCardView card;

    @NonNull
    public final TextView title;

    @NonNull
    public final ImageView image;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final ConstraintLayout container;

    /**
     * viewModel, typed as EventDetailsViewHolder, is public and not final, and stays null until
     * something assigns it.
     */
    public EventDetailsViewHolder viewModel;
    public ItemCardBinding(Object _bindingComponent, View _root, MaterialCardView card,
        TextView title, ImageView image, ImageView icon, ConstraintLayout container) {
        super(_bindingComponent, _root, 0);
        this.card = card;
        this.title = title;
        this.image = image;
        this.icon = icon;
        this.container = container;
    }

}
