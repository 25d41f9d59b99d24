/*
 * Holds one option row of a choice list. It binds the choose_option layout to the item view and
 * points the generated binding back at this holder. The callback, the multiple-choice flag and the
 * position are fixed at construction. stringDrawRes is the only field left mutable, and it starts
 * null.
 */
package app.adapter;

import android.view.View;

import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding2.ChooseOptionLayoutBinding;
import app.databinding2.ChooseOptionLayoutBindingImpl;
import app.help.StringDrawCallback;

import com.bellador.app.R;
import com.bellador.app.model.common.StringDrawRes;

import kotlin.jvm.internal.Intrinsics;

public final class ChooseOptionViewHolder extends RecyclerView.ViewHolder {
    public final boolean multipleChoice;
    public final StringDrawCallback onOptionChoose;
    public final int position;
    public final ChooseOptionLayoutBinding binding;
    public StringDrawRes stringDrawRes;
    public ChooseOptionViewHolder(View root, StringDrawCallback onOptionChoose, boolean multipleChoice, int position) {
        super(root);

        Intrinsics.checkNotNullParameter(onOptionChoose, "onOptionChoose");
        this.onOptionChoose = onOptionChoose;
        this.multipleChoice = multipleChoice;
        this.position = position;
        DataBinderMapperImpl dataBinderMapper = DataBindingUtil.mapper;
        binding = (ChooseOptionLayoutBinding) ViewDataBinding.bind(root, R.layout.choose_option, null);
        // hand this holder to the binding and schedule a rebind
        ChooseOptionLayoutBindingImpl bindingImpl = (ChooseOptionLayoutBindingImpl) binding;
        bindingImpl.holder = this;
        // The dirty bit is set inside synchronized(bindingImpl), so it does not interleave with
        // other code that locks the binding. It must be set before requestRebind, so that the
        // scheduled pass finds a pending change.
        synchronized (bindingImpl) {
            bindingImpl.dirtyFlags |= 1L;
        }
        bindingImpl.notifyChange();
        bindingImpl.requestRebind();
    }
}
