/*
 * RecyclerView holder for a share option that stores the choose callback and an enabled flag. It
 * binds the item view through DataBindingUtil and registers itself as the binding's item so the
 * layout's expressions read from it. Setting the dirty bit and requesting a rebind makes the
 * binding refresh with this holder. optionBinding starts null and is assigned after construction.
 */
package app.ui.reader;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.reader.databinding.ShareOptionBaseBinding;

import app.reader.databinding.ShareOptionBinding;

import app.reader.settings2.ShareTarget;

import app.share.ShareCreationCallbacks;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import runtime.Intrinsics;

public final class OptionViewHolder extends RecyclerView.ViewHolder {

    public final ShareOptionBaseBinding binding;
    public final boolean enabled;

    public final ShareCreationCallbacks onOptionChoose;
    public ShareTarget optionBinding;

    public OptionViewHolder(View view, ShareCreationCallbacks onOptionChoose, boolean enabled) {
        super(view);
        Intrinsics.checkNotNullParameter(onOptionChoose, "onOptionChoose");
        this.onOptionChoose = onOptionChoose;
        this.enabled = enabled;
        ViewDataBinding bound = DataBindingUtil.bind(view);
        // DataBindingUtil.bind can return null, so this check stops construction before a null
        // binding is cast and used.
        Intrinsics.checkNotNull(bound);
        this.binding = (ShareOptionBaseBinding) bound;
        // Attach this holder to the binding and schedule a rebind.
        ShareOptionBinding bindingImpl = (ShareOptionBinding) this.binding;
        bindingImpl.item = this;
        // Bit 1 marks the item variable as changed. It is set under the binding's lock and before
        // notifyChange and requestRebind, so the scheduled rebind sees the new item.
        synchronized (bindingImpl) {
            bindingImpl.dirtyFlags |= 1L;
        }
        bindingImpl.notifyChange();
        bindingImpl.requestRebind();
    }
}
