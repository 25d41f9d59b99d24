/*
 * Binds one bookmark row of the reader's bookmark list and turns taps on it into actions. The
 * constructor finds the row's views through VIEW_ID_MAP and the layout's binding tags, hands them
 * to ReaderBookMarkCellBinding, creates two SwitchingClickListener objects and calls
 * invalidateAll. The next executeBindings attaches those listeners, and a tap comes back into
 * handleAction with the listener's id. handleAction needs presenter to be set: one id posts a
 * block event on the EventBus, and the other moves the ReaderActivity to the bookmark's page and
 * closes the fragment.
 */
package app.reader.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import callback.ActionHandler;
import com.bellador.app.R;
import com.bellador.reader.model.db.PageBookMark;
import com.bellador.reader.ui.activity.ReaderActivity;
import app.event.Event;
import app.reader.fragment.BookmarksFragment;
import holders.BookmarkViewHolder;
import kotlin.jvm.internal.Intrinsics;
import app.databinding.listeners.SwitchingClickListener;
import org.greenrobot.eventbus.EventBus;
import app.reader.settings2.ReaderBlock;

public final class BookmarkItemBinding extends ReaderBookMarkCellBinding implements ActionHandler {

    /**
     * Maps a layout view id to its slot in the array that mapBindings fills. Slots 0 to 2 are not
     * listed here, so those views come from the layout's binding tags instead.
     */
    public static final SparseIntArray VIEW_ID_MAP;

    static {
        VIEW_ID_MAP = new SparseIntArray();
        VIEW_ID_MAP.put(R.id.reader_bookmark_chapter_name, 3);
        VIEW_ID_MAP.put(R.id.sep, 4);
        VIEW_ID_MAP.put(R.id.block_layout, 5);
        VIEW_ID_MAP.put(R.id.block_text, 6);
        VIEW_ID_MAP.put(R.id.subscribe_progress, 7);
        VIEW_ID_MAP.put(R.id.subscribe_button, 8);
        VIEW_ID_MAP.put(R.id.block_sep, 9);
    }
    /**
     * Bit set of pending work, read and cleared under this object's lock. executeBindings acts
     * only on bit 0x2, which attaches the click listeners.
     */
    public long dirtyFlags = -1;
    public final SwitchingClickListener blockListener;
    public final SwitchingClickListener subscribeListener;

    public BookmarkItemBinding(View root) {
        // Ten slots, indices 0 to 9: the highest mapped index, 9, plus one.
        this(root, mapBindings(root, 10, null, VIEW_ID_MAP));
    }

    /**
     * Slots 4, 7 and 9 are cast only into locals, which still throws ClassCastException if the
     * layout has other view classes there. Tags are cleared on the three tagged views in slots 0
     * to 2.
     */
    private BookmarkItemBinding(View root, Object[] bindings) {
        super(null, root,
                (LinearLayout) bindings[5],
                (TextView) bindings[6],
                (ConstraintLayout) bindings[1],
                (TextView) bindings[3],
                (LinearLayout) bindings[2],
                (TextView) bindings[8]
        );
        final View blockSep = (View) bindings[9];
        final View sep = (View) bindings[4];
        final ProgressBar subscribeProgress = (ProgressBar) bindings[7];
        this.blockContainer.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.subscribeLayout.setTag(null);
        this.setRootTag(root);
        // listeners
        blockListener = new SwitchingClickListener(this, 2, 1);
        subscribeListener = new SwitchingClickListener(this, 1, 1);
        // Sets bit 0x2 and schedules a rebind, so the listeners are attached by the first
        // executeBindings and not here.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x2;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            // Because the flags are copied and zeroed under the lock, a flag raised by another
            // thread afterwards waits for the next pass and is not lost.
            this.dirtyFlags = 0;
        }
        // Example: after invalidateAll the flags are 0x2, and 0x2 & 2 is nonzero, so both
        // listeners are set. A later pass with flags 0 leaves the views untouched.
        if ((dirtyFlags & 2) != 0) {
            // The block container gets the id-1 listener, which navigates to the bookmark. The
            // subscribe layout gets the id-2 listener, which posts the block event.
            this.blockContainer.setOnClickListener(subscribeListener);
            this.subscribeLayout.setOnClickListener(blockListener);
        }
    }

    @Override
    public final void handleAction(int sourceId) {
        switch (sourceId){
            // Needs a bound presenter but reads nothing from it. The event is built with 8,
            // Boolean.TRUE and ReaderBlock.reader_bookmark_block, and it goes to the default
            // EventBus's subscribers.
            case 2: {
                if ((this.presenter) != (null)) {
                    Event event = new Event(8);
                    event.extra = Boolean.TRUE;
                    event.extra2 = ReaderBlock.reader_bookmark_block;
                    EventBus.getDefault().post(event);
                }
                break;
            }
            case 1: {
                final BookmarkViewHolder presenter1 = this.presenter;
                if ((presenter1) != (null)) {
                    final PageBookMark bookmark = presenter1.bookmark;
                    // A missing bookmark throws here and nothing is navigated.
                    Intrinsics.checkNotNull(bookmark);
                    // The host is cast to BookmarksFragment, so any other host throws
                    // ClassCastException. A fragment with no activity makes the tap do nothing.
                    final BookmarksFragment fragment = (BookmarksFragment) presenter1.host;
                    if (fragment.getActivity() != null) {
                        final ReaderActivity activity = (ReaderActivity) fragment.getActivity();
                        Intrinsics.checkNotNull(activity);
                        // The bookmark's index is a book-wide character offset (BookmarkAdapter): its page's index.
                        final int page = activity.pageIndexAt(bookmark.index);
                        // Records the navigation with 2 as its second argument before the jump;
                        // the highlight row passes 3 and the search row passes 4. The fragment is
                        // popped only after the page change has been requested.
                        activity.trackNavigation(activity.getPages().get(page), 2);
                        ReaderActivity.goToPageWithDefaults(activity, activity.getPages().get(page), false, false, 14);
                        fragment.popBackStackSafely();
                    }
                }
                break;
            }
        }
    }
}
