/*
 * Abstract data binding base for a sheet layout that exposes one ConstraintLayout under four
 * names, plus a divider view.
 */
package app.databinding2;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.ui.subscription.SubBenefitsFragment;

public abstract class SimpleLayoutBinding extends ViewDataBinding {
    /**
     * Null until a SubBenefitsFragment is assigned.
     */
    public SubBenefitsFragment viewModel;
    public final ConstraintLayout root;
    public final ConstraintLayout container;
    public final ConstraintLayout creationFragmentDragCard;
    /** The same sheet under the name the close animation reads. */
    public final ConstraintLayout dragCard;
    public final View divider;

    public SimpleLayoutBinding(Object bindingComponent, View root, ConstraintLayout constraintLayout, View divider) {
        super(bindingComponent, root, 0);
        // The this qualifier is required because the parameter root, the whole layout passed to
        // super, hides the field here.
        this.root = constraintLayout;
        this.container = this.root;
        this.creationFragmentDragCard = this.root;
        this.dragCard = this.root;
        this.divider = divider;
    }
}
