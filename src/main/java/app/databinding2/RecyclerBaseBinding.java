package app.databinding2;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import n2.e_2;

/**
 * Holds one RecyclerView and fixes the superclass int at 0.
 */
public abstract class RecyclerBaseBinding extends e_2 {

    public final RecyclerView recyclerView;

    public RecyclerBaseBinding(Object obj, View view, RecyclerView recyclerView) {
        super(view, 0, obj);
        this.recyclerView = recyclerView;
    }
}
