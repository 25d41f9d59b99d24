package app.databinding2;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Abstract base that exposes the layout's single RecyclerView to subclasses.
 */
public abstract class RecyclerBinding extends n2.e_2 {

    public final RecyclerView recyclerView;

    public RecyclerBinding(View root, RecyclerView recyclerView, Object bindingComponent) {
        super(root, 0, bindingComponent);
        this.recyclerView = recyclerView;
    }
}
