/*
 * Recycler view holder that binds its item view to TextOnlyItemBinding through the author header
 * layout.
 */
package app.ui.bookauthors;

import android.view.View;

import androidx.databinding.DataBinderMapperImpl;
import androidx.recyclerview.widget.RecyclerView;

import com.bellador.app.R;

import app.databinding2.TextOnlyItemBinding;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public final class AuthorHeaderHolder extends RecyclerView.ViewHolder {
    public final TextOnlyItemBinding binding;

    public AuthorHeaderHolder(View view) {
        super(view);
        // Static reads that load the binding classes before binding the view.
        int defaultValue = TextOnlyItemBinding.DEFAULT_VALUE;
        DataBinderMapperImpl mapper = DataBindingUtil.mapper;
        // The cast throws ClassCastException if the binding made for this layout is not a
        // TextOnlyItemBinding.
        this.binding = (TextOnlyItemBinding) ViewDataBinding.bind(view, R.layout.view_holder_author_header, null);
    }
}
