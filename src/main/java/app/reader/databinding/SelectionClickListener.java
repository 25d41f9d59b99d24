/*
 * Click handler for the note fragment's two buttons; the action passed at construction decides
 * what it does. Action 0 applies the current selection to the fragment's page through
 * ThemeColors.applySelection, posts Event(2) and closes the fragment. Any other action saves the
 * note and closes the fragment. The fragment field must be set before a click, and
 * NoteFragmentBinding sets it in executeBindings.
 */
package app.reader.databinding;

import android.view.View;

import app.event.Event;
import app.reader.fragments.ReaderSelectionNoteFragment;
import kotlin.jvm.internal.Intrinsics;
import reader.ReaderViewModel;
import app.reader.selection.SelectionInfo;
import app.reader.notes.ThemeColors;
import org.greenrobot.eventbus.EventBus;

public final class SelectionClickListener implements View.OnClickListener{
    /**
     * 0 means apply the selection; every other value takes the default branch, which saves the
     * note.
     */
    public final int action;

    public ReaderSelectionNoteFragment fragment;

    public SelectionClickListener(int action){ this.action = action; }

    @Override
    public final void onClick(View view) {
        switch(action){
            case 0: {
                ReaderSelectionNoteFragment fragment = this.fragment;
                fragment.getClass();
                Intrinsics.checkNotNullParameter(view, "view");
                ReaderViewModel viewModel = fragment.viewModel;
                // Fails with an uninitialized-property exception if the fragment's view model or
                // selection has not been set, before anything is applied.
                if (viewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("vm");
                    throw null;
                }
                SelectionInfo selectionInfo = fragment.selectionInfo;
                if (selectionInfo == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("selectionInfo");
                    throw null;
                }
                ThemeColors.applySelection(fragment.getPage(), selectionInfo, viewModel, null, null);
                // The event is posted after the selection is applied and before the fragment is
                // closed.
                EventBus.getDefault().post(new Event(2));
                fragment.popBackStackSafely();
                return;
            }
            default: {
                ReaderSelectionNoteFragment fragment = this.fragment;
                fragment.getClass();
                Intrinsics.checkNotNullParameter(view, "view");
                // The note is saved before the back stack is popped, while the fragment is still
                // attached.
                fragment.saveSelectionNote();
                fragment.popBackStackSafely();
                return;
            }
        }
    }
}
