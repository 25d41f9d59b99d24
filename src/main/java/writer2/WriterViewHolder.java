/*
 * Holds one writer row: it binds the view to the item_writer layout, stores itself in the binding,
 * and marks the binding dirty so it re-evaluates on the next rebind.
 */
package writer2;

import android.view.View;

import androidx.databinding.DataBinderMapperImpl;
import androidx.recyclerview.widget.RecyclerView;
import androidx.databinding.ViewDataBinding;

import com.bellador.app.R;
import com.bellador.app.model.api.response.publisher.PublisherWriterResponse;

import app.databinding2.ItemWriterBinding;
import app.databinding2.WriterBinding;

import androidx.databinding.DataBindingUtil;

public final class WriterViewHolder extends RecyclerView.ViewHolder {
        public final ItemWriterBinding binding;
        /**
         * Not assigned in the constructor, so it is null until set elsewhere.
         */
        public PublisherWriterResponse publisherWriter;

        public WriterViewHolder(View view) {
            super(view);
            // static reads whose values are not used
            int staticValue = ItemWriterBinding.ROOT_INDEX;
            DataBinderMapperImpl mapper = DataBindingUtil.mapper;
            // The cast to WriterBinding throws ClassCastException unless the binding created for
            // this layout is of that class.
            this.binding = (ItemWriterBinding) ViewDataBinding.bind(view, R.layout.item_writer, null);
            WriterBinding writerBinding = (WriterBinding) this.binding;
            writerBinding.viewHolder = this;
            // Setting bit 1 of pendingFlags under the binding's lock marks the changed viewHolder
            // field for rebinding.
            synchronized (writerBinding) {
                writerBinding.pendingFlags |= 1L;
            }
            // Notifies observers, then schedules the pending bindings to run.
            writerBinding.notifyChange();
            writerBinding.requestRebind();
        }
    }
