/*
 * Holds one row view and, at construction, attaches a LabelsBinding to it through the data binding
 * library using the device_item layout id, so the row's views are reached through the binding
 * field.
 */
package app.library.adapter2;

import android.view.View;

import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.bellador.app.R;

import app.databinding2.LabelsBinding;

public final class DeviceViewHolder extends RecyclerView.ViewHolder {
    public final LabelsBinding binding;

    public DeviceViewHolder(View view) {
        super(view);
        int i = LabelsBinding.DEFAULT_VALUE;
        DataBinderMapperImpl dataBinderMapperImpl = DataBindingUtil.mapper;
        this.binding = (LabelsBinding) ViewDataBinding.bind(view, R.layout.device_item, null);
    }
}
