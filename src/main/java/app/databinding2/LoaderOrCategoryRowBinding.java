/*
 * Holds a row's root ConstraintLayout and its separator view for a multi-layout view binding. The
 * int argument is not stored.
 */
package app.databinding2;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class LoaderOrCategoryRowBinding implements viewbinding.MultiLayoutViewBinding {

    public final View separator;
    public final ConstraintLayout root;

    public LoaderOrCategoryRowBinding(ConstraintLayout root, View item, int n) {
        this.root = root;
        this.separator = item;
    }
}
