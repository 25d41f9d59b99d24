/*
 * A bare holder whose click callback field named binding, card image binding and category all
 * start null and are not set here.
 */
package app.ui.viewholder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding2.CardImageItemBinding;

import com.bellador.app.model.api.response.content.TopLevelCategory;

public final class TopLevelCategoryViewHolder extends RecyclerView.ViewHolder {
    public OnCategoryClickCallback binding;
    public CardImageItemBinding binding2;
    public TopLevelCategory topLevelCategory;

    public TopLevelCategoryViewHolder(View view) {
        super(view);
    }
}
