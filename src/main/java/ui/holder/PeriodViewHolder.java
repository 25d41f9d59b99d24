package ui.holder;

import android.view.View;

import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;


import callbacks.PeriodSelectedListener;

import com.bellador.app.R;
import com.bellador.app.model.common.PeriodModel;

import app.databinding2.CheckBoxItemBinding;
import app.databinding2.PeriodItemBinding;

public final class PeriodViewHolder extends RecyclerView.ViewHolder {

    public final PeriodSelectedListener onPeriodSelected;
    public final CheckBoxItemBinding binding;
    public PeriodModel period;

    /**
     * Binds item_period to this view and links the binding back to this holder. The period stays
     * null until assigned from outside.
     */
    public PeriodViewHolder(View view, PeriodSelectedListener onPeriodSelected) {
        super(view);
        this.onPeriodSelected = onPeriodSelected;
        int initMarker = CheckBoxItemBinding.DEFAULT_VIEW_TYPE;
        DataBinderMapperImpl mapper = DataBindingUtil.mapper;
        // The cast below works only if binding item_period gives a PeriodItemBinding for this
        // layout. Otherwise it throws ClassCastException.
        this.binding = (CheckBoxItemBinding) ViewDataBinding.bind(view, R.layout.item_period, null);
        final PeriodItemBinding binding = (PeriodItemBinding) this.binding;
        // attach this holder to the binding and schedule a rebind
        binding.mPeriod = this;
        // Dirty bit 1 is set before the rebind is requested, so the scheduled rebind picks up the
        // newly attached viewHolder.
        synchronized (binding) {
            binding.dirtyFlags |= 1L;
        }
        binding.notifyChange();
        binding.requestRebind();
    }
}
