/*
 * Binds the note fragment layout. Six views are mapped, three of them through the ids in
 * viewIdMap, and the two buttons get SelectionClickListener instances that point at the presenter
 * fragment. executeBindings creates these listeners on first need and reuses them on later passes,
 * only updating their fragment field. When presenter is null, both buttons receive a null
 * listener. firstButton runs action 0 of SelectionClickListener and secondButton runs action 1.
 */
package app.reader.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bellador.app.R;
import app.reader.fragments.ReaderSelectionNoteFragment;

public final class NoteFragmentBinding extends SearchBarBaseBinding  {
    /**
     * Maps layout ids to fixed slots in the bindings array: the root layout goes to 3, the
     * highlight color list to 4 and the edit text to 5.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    public SelectionClickListener cancelClickListener;
    public SelectionClickListener applyClickListener;

    public long dirtyFlags = -1L;

    public NoteFragmentBinding(View root) {
        // Six slots in total: slot 0 is the outer ConstraintLayout, slots 1 and 2 are the buttons,
        // and slots 3 to 5 come from viewIdMap.
        this(root, mapBindings(root, 6, null, viewIdMap));
    }

    private NoteFragmentBinding(View root, Object[] bindings) {
        super(null, root,
                (Button) bindings[1],
                (EditText) bindings[5],
                (RecyclerView) bindings[4],
                (Button) bindings[2],
                (ConstraintLayout) bindings[3]);
        ((ConstraintLayout) bindings[0]).setTag(null);

        firstButton.setTag(null);
        secondButton.setTag(null);

        setRootTag(root);
        invalidateAll();
    }
    static {
        viewIdMap.put(R.id.root, 3);
        viewIdMap.put(R.id.note_fragment_highlight_colors_rv, 4);
        viewIdMap.put(R.id.note_fragment_edit_text, 5);
    }
    @Override public final boolean hasPendingBindings() { synchronized (this) { if (dirtyFlags != 0L) return true; } return false; }

    @Override public final void invalidateAll(){ synchronized (this) { dirtyFlags = 0b0010; } requestRebind(); }

    @Override public final void executeBindings() {
        final SelectionClickListener nullableThis2;
        final SelectionClickListener nullableThis1;
        long dirtyFlags;
        synchronized (this) { dirtyFlags = this.dirtyFlags; this.dirtyFlags = 0; }

        final ReaderSelectionNoteFragment thisPresenter = presenter;
        // The mask 0b11 includes the 0b0010 bit that invalidateAll sets, so every full
        // invalidation rebuilds the click listeners.
        if ((dirtyFlags & 0b11) != 0L) {
            // With no presenter, both listeners below stay null, and the buttons' click handlers
            // are cleared.
            if (thisPresenter != null) {
                // Each listener is created once and kept in a field; later passes only point it at
                // the current presenter.
                if (cancelClickListener == null) {cancelClickListener = new SelectionClickListener(1); }

                cancelClickListener.fragment = thisPresenter; nullableThis2 = cancelClickListener;
                if (applyClickListener == null) { applyClickListener = new SelectionClickListener(0); }

                applyClickListener.fragment = thisPresenter; nullableThis1 = applyClickListener;
            }
            else { nullableThis2 = null; nullableThis1 = null; }
        }
        else { nullableThis2 = null; nullableThis1 = null; }
        if ((dirtyFlags & 0b11) != 0L) {
            // firstButton gets the action 0 listener, which applies the selection. secondButton
            // gets the action 1 listener, which saves the note. Both listeners then close the
            // fragment.
            firstButton.setOnClickListener(nullableThis1);
            secondButton.setOnClickListener(nullableThis2);
        }

    }

}
