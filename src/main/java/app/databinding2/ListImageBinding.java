/*
 * Abstract data binding base for a layout with a RecyclerView list and an icon, which subclasses
 * construct with those views.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.help.SubscribeTitlesFragment;

public abstract class ListImageBinding extends ViewDataBinding {
    /**
     * Public and mutable; stays null until a SubscribeTitlesFragment is assigned.
     */
    public SubscribeTitlesFragment viewModel;
    public final RecyclerView list;
    public final ImageView icon;

    public ListImageBinding(Object bindingComponent, View root, RecyclerView recyclerView, ImageView imageView) {
        super(bindingComponent, root, 0);
        this.list = recyclerView;
        this.icon = imageView;
    }
}
