/*
 * A bare view holder: the constructor only passes the view up and leaves binding null until a
 * caller assigns it.
 */
package app.ui.viewholder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding2.TitleIconBinding;

public final class SeeMoreDetailViewHolder extends RecyclerView.ViewHolder {
    public TitleIconBinding binding;

    public static final int VIEW_TYPE = 0;

    public SeeMoreDetailViewHolder(View itemView) {
        super(itemView);
    }

}
