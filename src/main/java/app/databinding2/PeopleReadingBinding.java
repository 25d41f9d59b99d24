/*
 * Binds the yearly reading-goal form and sends a tap on its first label to the bound
 * ReadingGoalForYearFragment. The constructor passes four views up, builds one listener and marks
 * bit 0x2. executeBindings then attaches the listener, and onClick hides the keyboard and saves
 * the text typed into the fragment's input field. Taps while the listener field is null do
 * nothing.
 */
package app.databinding2;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;

import com.bellador.app.R;

import app.util.InstrumentUtils;
import app.databinding.listeners.ClickHandler;
import app.databinding.listeners.SwitchingClickListener;
import app.category.state.ReadingGoalForYearFragment;

public final class PeopleReadingBinding extends EditFormBinding
    implements ClickHandler {
    /** The bound ReadingGoalForYearFragment, as its screen sets it. */
    public app.category.state.ReadingGoalForYearFragment listener;

    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 1 has no id entry; it is the bound view passed on as firstLabel.
        sViewsWithIds.put(R.id.scroll_view, 2);
        sViewsWithIds.put(R.id.people_reading, 3);
        sViewsWithIds.put(R.id.details_text, 4);
        sViewsWithIds.put(R.id.number_of_books, 5);
        sViewsWithIds.put(R.id.edit_layout, 6);
        sViewsWithIds.put(R.id.number_of_books_edit_box, 7);
    }

    public PeopleReadingBinding(View root) {
        this(root, mapBindings(root, 8, null, sViewsWithIds));
    }
    private PeopleReadingBinding(View root, Object[] bindings) {
        // Slots 2, 3 and 6 are looked up but not passed to the superclass.
        super(null, root
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.EditText) bindings[7]
            );
        this.firstLabel.setTag(null);
        ((RelativeLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Must be assigned before invalidateAll(), because executeBindings() hands this field to setOnClickListener on the
        // done button.
        mCallback1 = new SwitchingClickListener(this, 1, 0);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Sets only bit 0x2, the one executeBindings() tests, so the next executeBindings() attaches the listener.
                this.dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copy-and-clear under the lock; a later invalidation sets fresh bits for the next
            // pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        if ((dirtyFlags & 0x2L) != 0) {
            this.firstLabel.setOnClickListener(mCallback1);
        }
    }

    @Override
    public final void onClick(int callbackArg_0) {
        ReadingGoalForYearFragment vm = this.listener;
        if (vm != null) {
            // requireContext throws IllegalStateException if the fragment is detached at tap time.
            Context context = vm.requireContext();
            // Hide the keyboard, then submit the entered text
            InstrumentUtils.hideKeyboard(vm.getBinding().inputField, context);
            // The whole input text goes to saveGoal as a String, for example "12", or "" for an
            // empty field; nothing is parsed or checked here.
            vm.getViewModel().saveGoal(vm.getBinding().inputField.getText().toString());
        }
    }
    // dirty flag
    public long dirtyFlags = 0xffffffffffffffffL;
    /**
     * Declared after its use in the constructor, which Java allows; as a final field it is
     * assigned exactly once, there.
     */
    public final SwitchingClickListener mCallback1;
}
