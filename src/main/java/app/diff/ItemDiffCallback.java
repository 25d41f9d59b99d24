package app.diff;

import androidx.recyclerview.widget.DiffUtil;

import app.model.audiobook.AudioBookItem;

/**
 * The audiobook library list's diff: one book is the same item as another with the same book id,
 * and shows the same contents when the two are equal.
 */
public final class ItemDiffCallback extends DiffUtil.ItemCallback<AudioBookItem> {
    @Override
    public boolean areItemsTheSame(AudioBookItem oldItem, AudioBookItem newItem) {
        return oldItem.entity.bookId == newItem.entity.bookId;
    }

    @Override
    public boolean areContentsTheSame(AudioBookItem oldItem, AudioBookItem newItem) {
        return oldItem.equals(newItem);
    }
}
