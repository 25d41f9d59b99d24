/*
 * Forwards a click on a MyLibraryFragment sort control to showSortDialog. onCreateView gives the
 * label mode 0, the current-order text mode 1 and the arrow mode 2. All three branches call the
 * same method, so any mode, including unknown ones, opens the dialog.
 */
package app.library;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

/**
 * Opens the sort dialog of a {@link MyLibraryFragment} from any of its sort controls.
 */
public final class SortClickListener implements View.OnClickListener {

    public final int mode;

    public final MyLibraryFragment owner;

    public SortClickListener(MyLibraryFragment owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        int i = this.mode;
        MyLibraryFragment myLibraryFragment = this.owner;
        switch (i) {
            
            case 0:
                int i2 = MyLibraryFragment.DEFAULT_VALUE;
                // checkNotNullParameter throws NullPointerException if the listener was built with
                // a null owner, before the dialog is reached.
                Intrinsics.checkNotNullParameter(myLibraryFragment, "this$0");
                myLibraryFragment.showSortDialog();
                return;
            case 1:
                int i3 = MyLibraryFragment.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(myLibraryFragment, "this$0");
                myLibraryFragment.showSortDialog();
                return;
            default:
                int i4 = MyLibraryFragment.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(myLibraryFragment, "this$0");
                myLibraryFragment.showSortDialog();
                return;
        }
    }
}
