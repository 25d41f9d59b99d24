/*
 * Holds a ZoomableImageView as a RecyclerView row and keeps the same view as a plain ImageView
 * field for binding.
 */
package ui.reviews;

import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bellador.app.ui.fragments.book_details.presentation.custom_views.ZoomableImageView;

public final class ZoomImageViewHolder extends RecyclerView.ViewHolder {
    public final ImageView imageView;

    public ZoomImageViewHolder(ZoomableImageView view) {
        super(view);
        this.imageView = view;
    }
}
