/*
 * Binds one FAQ description row to the faq_description layout and keeps the parent article name
 * passed in; it adds nothing beyond holding the binding.
 */
package app.faq.adapter;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding2.BaseLabelBinding;

import com.bellador.app.R;


public final class FaqDescriptionViewHolder extends RecyclerView.ViewHolder {
    public final String parentArticleName;

    public final BaseLabelBinding binding;

    public FaqDescriptionViewHolder(View view, String parentArticleName) {
        super(view);
        this.parentArticleName = parentArticleName;
        BaseLabelBinding bind = (BaseLabelBinding) ViewDataBinding.bind(view, R.layout.faq_description, null);
        this.binding = bind;
    }
}
