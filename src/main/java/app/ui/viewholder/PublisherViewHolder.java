/*
 * Binds a publisher search result row to the view_holder_search_publisher_result layout and
 * registers the holder with the binding; the publisher field is not set anywhere in this class.
 */
package app.ui.viewholder;

import android.view.View;

import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.bellador.app.R;
import com.bellador.app.model.api.response.content.SinglePublisher;

import app.databinding2.BookResultBinding;
import app.databinding2.ViewHolderSearchPublisherResultBinding;

public final class PublisherViewHolder extends RecyclerView.ViewHolder {
    public final ViewHolderSearchPublisherResultBinding binding;
    public SinglePublisher publisher;

    public PublisherViewHolder(View itemView) {
        super(itemView);
        int defaultViewType = ViewHolderSearchPublisherResultBinding.DEFAULT_VIEW_TYPE;
        DataBinderMapperImpl mapper = DataBindingUtil.mapper;
        this.binding = (ViewHolderSearchPublisherResultBinding) ViewDataBinding.bind(itemView, R.layout.view_holder_search_publisher_result, null);
        // The binding must be a BookResultBinding or this cast throws ClassCastException; the
        // holder is stored on it and bit 1 of dirtyFlags is set under its lock before notifyChange
        // and requestRebind run.
        BookResultBinding bindingImpl = (BookResultBinding) this.binding;
        bindingImpl.viewHolder = this;
        synchronized (bindingImpl) {
            bindingImpl.dirtyFlags |= 1L;
        }
        bindingImpl.notifyChange();
        bindingImpl.requestRebind();
        com.bumptech.glide.g_2.o0(this.binding.getRoot());
    }
}
