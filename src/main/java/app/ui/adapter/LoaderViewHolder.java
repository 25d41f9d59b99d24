package app.ui.adapter;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding2.SimpleLayoutBinding2;

/**
 * Holds the loader row binding so binding can reach its loadingBar animation view.
 */
public final class LoaderViewHolder extends RecyclerView.ViewHolder {
    public final SimpleLayoutBinding2 binding;

    public LoaderViewHolder(SimpleLayoutBinding2 simpleLayoutBinding2) {
        super(simpleLayoutBinding2.root);
        this.binding = simpleLayoutBinding2;
    }
}
