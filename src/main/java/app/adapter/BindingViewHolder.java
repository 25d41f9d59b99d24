/*
 * A RecyclerView holder that only carries an ImageBindingBase, which its constructor leaves unset.
 */
package app.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding2.ImageBindingBase;

public final class BindingViewHolder extends RecyclerView.ViewHolder {
    public ImageBindingBase binding;
    public BindingViewHolder(View itemView) {
        super(itemView);
    }
}
