/*
 * Abstract binding holding a drag card and its icon; dragCard, container and
 * creationFragmentDragCard all refer to one ConstraintLayout, so any of the three names reaches
 * the same view. viewModel starts null and is read by CreationDragBinding's click handler.
 */
package app.databinding2;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.ui.subscription.SubStagesFragment;

import androidx.databinding.ViewDataBinding;

public abstract class CreationDragCardBinding
extends ViewDataBinding {
    public final ConstraintLayout dragCard;
    public final ConstraintLayout container;
    public final ConstraintLayout creationFragmentDragCard;
    public final View dragIcon;
    public SubStagesFragment viewModel;

    public CreationDragCardBinding(Object object, View view, ConstraintLayout constraintLayout, View view2) {
        super(object, view, 0);
        this.dragCard = constraintLayout;
        this.container = this.dragCard;
        this.creationFragmentDragCard = this.dragCard;
        this.dragIcon = view2;
    }
}
