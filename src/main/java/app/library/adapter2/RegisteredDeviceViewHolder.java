/*
 * Holds one registered device row and attaches a HeaderItemBinding to it using the
 * registered_device_rv_item layout id, so MultiTypeAdapter can set the texts, button and divider
 * through the binding.
 */
package app.library.adapter2;

import android.view.View;

import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.bellador.app.R;

import app.databinding2.HeaderItemBinding;

public final class RegisteredDeviceViewHolder extends RecyclerView.ViewHolder {
    public static final int DEVICE_TYPE = 0;

    /**
     * The owning adapter, read during binding to choose the button background and to find the last
     * row.
     */
    public final MultiTypeAdapter adapter;
    public final HeaderItemBinding binding;

    public RegisteredDeviceViewHolder(MultiTypeAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;
        int i = HeaderItemBinding.defaultState;
        DataBinderMapperImpl dataBinderMapperImpl = DataBindingUtil.mapper;
        this.binding = (HeaderItemBinding) ViewDataBinding.bind(view, R.layout.registered_device_rv_item, null);
    }
}
