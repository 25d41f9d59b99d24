/*
 * Holds one challenge row whose root view comes from either a card binding or a disabled-row
 * binding, as built by DetailsAdapter when its kind is 0.
 */
package app.ui.adapter;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding2.ProgressCardBinding;
import app.databinding2.ProgressRowBinding;

public final class ChallengesViewHolder extends RecyclerView.ViewHolder {
    public Object binding;

    public ChallengesViewHolder(viewbinding.MultiLayoutViewBinding multiLayoutViewBinding) {
        super(getRoot(multiLayoutViewBinding));
    }

    // A card binding supplies its own root; any other binding is the disabled row.
    private static ConstraintLayout getRoot(viewbinding.MultiLayoutViewBinding multiLayoutViewBinding) {
        ProgressCardBinding progressCardBinding = multiLayoutViewBinding instanceof ProgressCardBinding ? (ProgressCardBinding) multiLayoutViewBinding : null;
        ConstraintLayout root;
        // A binding of neither type, or a card whose root is null, reaches the row cast and throws
        // ClassCastException.
        if (progressCardBinding == null || (root = progressCardBinding.root) == null) {
            root = ((ProgressRowBinding) multiLayoutViewBinding).root;
        }
        return root;
    }
}
