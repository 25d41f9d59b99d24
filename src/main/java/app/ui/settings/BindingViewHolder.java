/*
 * View holder that binds its item view with data binding and keeps the result as a
 * TextPairBinding; the cast fails if the view's layout binds to another binding type.
 */
package app.ui.settings;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import app.databinding2.TextPairBinding;

public final class BindingViewHolder extends RecyclerView.ViewHolder {
    public final TextPairBinding binding;

    public BindingViewHolder(View view) {
        super(view);
        ViewDataBinding layoutBinding = DataBindingUtil.bind(view);
        this.binding = (TextPairBinding) layoutBinding;
    }
}
