/*
 * Concrete binding for a drag-card layout whose only dynamic behavior is a click listener on the
 * drag icon. The constructor maps nine slots, passes the card layout and the drag icon to
 * CreationDragCardBinding, creates one listener and schedules a rebind. executeBindings then puts
 * that listener on the icon, and a click asks the SubStagesFragment in viewModel to hide the card.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.databinding.listeners.ClickHandler;
import app.databinding.listeners.SwitchingClickListener;
import app.ui.subscription.SubStagesFragment;

import com.bellador.app.R;


public final class CreationDragBinding
extends CreationDragCardBinding
implements ClickHandler {
    /**
     * Slots 0 and 1 are not listed, so mapBindings fills them from the layout's binding tags; slot
     * 0 is the root layout and slot 1 the drag icon.
     */
    public static final SparseIntArray ID_TO_INDEX = new SparseIntArray();
    public final SwitchingClickListener clickListener;
    public long dirtyFlags = -1L;

    static {
        ID_TO_INDEX.put(R.id.creation_fragment_drag_card, 2);
        ID_TO_INDEX.put(R.id.tip, 3);
        ID_TO_INDEX.put(R.id.creation_fragment_drag_icon, 4);
        ID_TO_INDEX.put(com.onesignal.R.id.title, 5);
        ID_TO_INDEX.put(R.id.sub_title, 6);
        ID_TO_INDEX.put(R.id.stages, 7);
        ID_TO_INDEX.put(R.id.note, 8);
    }

    public CreationDragBinding(View view) {
        this(view, mapBindings(view, 9, null, ID_TO_INDEX));
    }

    private CreationDragBinding(View root, Object[] bindings) {
        // Slot 2 becomes dragCard and its two aliases; slot 1 becomes dragIcon.
        super((Object)null, root, (ConstraintLayout)bindings[2], (View)bindings[1]);
        ((ConstraintLayout)bindings[0]).setTag(null);
        // The binding tag is cleared only after super has stored slot 1 as dragIcon, so the field
        // already points at this view.
        this.dragIcon.setTag(null);
        View view = (View)bindings[4];
        TextView textView = (TextView)bindings[8];
        ImageView imageView = (ImageView)bindings[7];
        TextView textView2 = (TextView)bindings[6];
        View view2 = (View)bindings[3];
        TextView textView3 = (TextView)bindings[5];
        this.setRootTag(root);
        this.clickListener = new SwitchingClickListener((ClickHandler)this, 1, 0);
        this.invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // The value 2 comes from invalidateAll, so the icon gets its listener on the first pass
        // after construction and after every later invalidateAll.
        if ((flags & 2L) != 0L) {
            this.dragIcon.setOnClickListener(this.clickListener);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2L;
        }
        this.requestRebind();
    }

    @Override
    public final void onClick(int n) {
        // The click id is not checked: any click hides the card, or does nothing while viewModel
        // is null.
        SubStagesFragment subStagesFragment = this.viewModel;
        if (subStagesFragment == null) return;
        subStagesFragment.hideDragCard();
    }
}
