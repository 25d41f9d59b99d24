/*
 * Binds one row of the old library list and routes its clicks. The constructor maps the row's
 * views into twelve slots, passes them to MyOldLibraryItemBinding, creates two
 * SwitchingClickListeners and calls invalidateAll, which sets bit 0x2. The next executeBindings
 * pass copies and clears that bit and attaches the listeners to the root and lastReadText. onClick
 * reads the bound OldLibraryBookViewHolder from the view field. For id 1 or 2 it either forwards
 * the tap to the holder's download button or opens the book details with a source screen chosen
 * from the holder's tab type.
 */
package app.databinding2;

import android.content.Context;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bellador.app.R;
import com.bellador.app.ui.custom_view.book.ReadOrDownloadBookButton;
import com.bellador.app.ui.custom_view.library.ProgressBarInMyLibraryView;
import com.willy.ratingbar.BaseRatingBar;
import app.databinding.listeners.ClickHandler;
import app.databinding.listeners.SwitchingClickListener;
import app.library.adapter.OldLibraryBookViewHolder;
import app.parcel.ActionSource;
import app.parcel.ActionSourceScreen;
import app.book.navigation.AppNavigator;

public final class MyOldLibraryItemBindingImpl extends MyOldLibraryItemBinding implements ClickHandler {

    public static final SparseIntArray sViewsWithIds;
    /**
     * The root ConstraintLayout from slot 0, kept so executeBindings can attach mCallback1 to it.
     */
    public final ConstraintLayout mboundView0;
    /**
     * The ids 1 and 2 given at construction are the two values onClick's switch handles;
     * mCallback1 goes on the root and mCallback2 on lastReadText.
     */
    public final SwitchingClickListener mCallback1;
    public final SwitchingClickListener mCallback2;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.coverImageLibraryView, 2);
        sViewsWithIds.put(com.onesignal.R.id.title, 3);
        sViewsWithIds.put(R.id.author, 4);
        sViewsWithIds.put(R.id.variable_container, 5);
        sViewsWithIds.put(R.id.rating, 6);
        sViewsWithIds.put(R.id.progressBarItem, 7);
        sViewsWithIds.put(R.id.readOrListenButton, 8);
        sViewsWithIds.put(R.id.deleteContainer, 9);
        sViewsWithIds.put(R.id.deleteButton, 10);
        sViewsWithIds.put(R.id.progressBarIcon, 11);
    }

    public long mDirtyFlags = -1L;

    public MyOldLibraryItemBindingImpl(View root) {
        // Twelve slots: the root in 0 and the mapped ids in 2 through 11; slot 1 has no entry
        // here, so mapBindings places that view by its binding tag.
        this(root, mapBindings(root, 12, null, sViewsWithIds));
    }

    private MyOldLibraryItemBindingImpl(View root, final Object[] bindings) {
        // Arguments follow the superclass order, not slot order: 4, 1, 2, 10, 9, 11, 7, 6, 8, 3.
        // Three TextViews (slots 4, 1 and 3) share a type, so reordering them compiles but swaps
        // the views.
        super(null, root
                , (TextView) bindings[4]
                , (TextView) bindings[1]
                , (ImageView) bindings[2]
                , (ImageView) bindings[10]
                , (LinearLayout) bindings[9]
                , (ProgressBar) bindings[11]
                , (ProgressBarInMyLibraryView) bindings[7]
                , (BaseRatingBar) bindings[6]
                , (ReadOrDownloadBookButton) bindings[8]
                , (TextView) bindings[3]
        );
        // Clears lastReadText's tag, the same step taken for the root on the lines below.
        this.lastReadText.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);

        setRootTag(root);
        // Both listeners are created before invalidateAll(), because the 0x2 bit it sets is what makes executeBindings()
        // attach them.
        mCallback1 = new SwitchingClickListener(this, 1, 0);
        mCallback2 = new SwitchingClickListener(this, 2, 0);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 0x2 is the only bit executeBindings() checks; it marks the pass that attaches the listeners.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Flags are copied and cleared under the lock, and the views are touched outside it.
            // An invalidateAll() call that races with this sets bits for the next pass, so they are not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Click listeners are attached only on the first binding pass.
        if ((dirtyFlags & 0x2L) != 0) {
            this.lastReadText.setOnClickListener(mCallback2);
            this.mboundView0.setOnClickListener(mCallback1);
        }
    }

    // 1: the whole item forwards to the read/download button, 2: opens the book details.
    @Override
    public final void onClick(int callbackArg_0) {
        // An id other than 1 or 2 matches no case, and the click does nothing.
        switch (callbackArg_0) {
            case 1: {
                // The field is read once into a local, so the null check and the calls below use
                // the same holder even if view is reassigned meanwhile.
                OldLibraryBookViewHolder viewModel = view;
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    // The tap is replayed as a click on the holder's download button, so that
                    // button's own listener decides what happens.
                    viewModel.binding.downloadButton.performClick();
                }
                break;
            }
            case 2: {
                OldLibraryBookViewHolder viewModel = view;
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    String bookId = String.valueOf(viewModel.bookId);
                    Context context = viewModel.itemView.getContext();
                    int libraryType = viewModel.tabType;
                    // The tab type picks the source screen: 0 gives to-be-read, 1 reading and 2
                    // read. Any other value, such as 3 or -1, falls through to
                    // library_downloaded_books.
                    ActionSourceScreen screen = libraryType == 0 ? ActionSourceScreen.own_library_to_be_read
                            : libraryType == 2 ? ActionSourceScreen.own_library_read
                            : libraryType == 1 ? ActionSourceScreen.own_library_reading
                            : ActionSourceScreen.library_downloaded_books;
                    AppNavigator.openBookDetails(context, new ActionSource(screen, null, 6), bookId, false);
                }
                break;
            }
        }
    }
}
