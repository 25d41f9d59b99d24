package app.ui.settings;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.LayoutBinder;
import app.binding.LayoutBinding;
import app.databinding2.TextPairBinding;

public final class BindingViewHolder extends RecyclerView.ViewHolder {
    public final TextPairBinding binding;

    public BindingViewHolder(View view) {
        super(view);
        // The cast assumes the view binds to a TextPairBinding. Any other layout throws
        // ClassCastException.
        LayoutBinding layoutBinding = LayoutBinder.bind(view);
        this.binding = (TextPairBinding) layoutBinding;
    }
}
