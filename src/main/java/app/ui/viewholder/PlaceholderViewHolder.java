/*
 * A bare holder whose only state is a public TripleTextBinding field, left null by the
 * constructor.
 */
package app.ui.viewholder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding2.TripleTextBinding;

public final class PlaceholderViewHolder extends RecyclerView.ViewHolder {
    public static final int defaultPosition = 0;
    public TripleTextBinding binding;

    public PlaceholderViewHolder(View view) {
        super(view);
    }
}
