package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import app.databinding.listeners.ClickHandler;
import app.databinding.listeners.SwitchingClickListener;
import app.ui.viewholder.TopLevelCategoryViewHolder;

/**
 * Binding of a category card (CardImageItemBinding): its views carry binding tags (the card
 * "binding_1", the image "binding_2", the label "binding_3"), so none is looked up by id. The
 * bound variable is the card's holder, which a pass hands to the binding as mPdfModel. A tap on the card
 * hands the holder's category to the holder's click target.
 */
public final class CardImageItemBindingImpl extends CardImageItemBinding implements ClickHandler {
    public static final SparseIntArray sViewsWithIds = null;

    /** The holder this card shows, as CategoryViewHolder sets it. */
    public TopLevelCategoryViewHolder viewHolder;

    public long dirtyFlags = -1L;
    public final SwitchingClickListener cardClickListener = new SwitchingClickListener(this, 1, 0);

    public CardImageItemBindingImpl(View root) {
        this(root, mapBindings(root, 4, null, sViewsWithIds));
    }

    private CardImageItemBindingImpl(View root, Object[] bindings) {
        super(null, root, (CardView) bindings[1], (ImageView) bindings[2], (TextView) bindings[3]);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long flags;
        synchronized (this) {
            flags = dirtyFlags;
            dirtyFlags = 0L;
        }
        if ((flags & 1L) != 0L) {
            mPdfModel = viewHolder;
            cardView.setOnClickListener(cardClickListener);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public void handleCallback(int sourceId) {
        TopLevelCategoryViewHolder holder = viewHolder;
        if (holder != null) {
            holder.binding.onCategoryClick(holder.topLevelCategory);
        }
    }
}
