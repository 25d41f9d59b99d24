/*
 * Binds one book tile in the main page list and turns a tap on the tile into navigation. The
 * constructor hands the views found by mapBindings to the base binding, then invalidateAll() sets
 * the dirty flags and asks for a rebind. The following executeBindings() pass attaches one click
 * callback to the root layout. A tap comes back through onCallback(), which reads the book held by
 * the bound MainPageBookViewHolder and passes its action source and id to
 * AppNavigator.launchAction. The flag word is read and written only inside synchronized(this)
 * blocks.
 */
package app.databinding2;

import android.content.Context;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bellador.app.R;
import com.bellador.app.model.api.response.book_repo.MainPageBookResponse;
import com.bellador.app.ui.custom_view.bellador.common.HelveticaTextView;
import app.databinding.listeners.ClickCallback;
import app.databinding.listeners.ClickListener;
import app.parcel.ActionSource;
import app.book.navigation.AppNavigator;
import app.ui.viewholder.MainPageBookViewHolder;
import kotlin.jvm.internal.Intrinsics;

public final class BookListItemBinding extends NewMainPageBookItemBinding implements ClickListener {

    /**
     * Maps view ids to slots in the array that mapBindings fills. Seven slots in all: slot 0 is
     * cast to the root ConstraintLayout in the constructor, and slots 1 to 6 come from the ids
     * listed here.
     */
    public static final SparseIntArray VIEW_INDEXES;

    public final ClickCallback rootLayoutClick;

    public long dirtyFlags;

    static {
        VIEW_INDEXES = new SparseIntArray();
        VIEW_INDEXES.put(R.id.book_image, 1);
        VIEW_INDEXES.put(R.id.platform_index, 2);
        VIEW_INDEXES.put(R.id.book_name, 3);
        VIEW_INDEXES.put(R.id.writer_name, 4);
        VIEW_INDEXES.put(R.id.audioBookIcon, 5);
        VIEW_INDEXES.put(R.id.electronicBookIcon, 6);
    }

    public BookListItemBinding(View view) {
        this(view, mapBindings(view, 7, null, VIEW_INDEXES));
    }

    private BookListItemBinding(View view, Object[] bindings) {
        super(null, view, (AppCompatImageView) bindings[5], (ConstraintLayout) bindings[0], (ImageView) bindings[1], (HelveticaTextView) bindings[3], (AppCompatImageView) bindings[6], (TextView) bindings[2], (HelveticaTextView) bindings[4]);
        // Set to all bits, but invalidateAll() at the end of the constructor replaces this with 2
        // before any bind pass can read it.
        this.dirtyFlags = -1;
        this.rootLayout.setTag(null);
        setRootTag(view);
        // Callback id 1 is the only one created, and onCallback() does not look at the id, so
        // every tap on the root takes the same launch path.
        rootLayoutClick = new ClickCallback(this, 1, 0);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // The click listener is attached only when bit 2 is set, which the constructor's -1 and
        // invalidateAll() both provide.
        if ((flags & 2) != 0) {
            this.rootLayout.setOnClickListener(rootLayoutClick);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final void onCallback(int callbackId) {
        MainPageBookViewHolder viewHolder = this.bookItemViewModel;
        // Until a view holder is bound, a tap does nothing.
        if (viewHolder != null) {
            MainPageBookResponse bookResponse = viewHolder.bookResponse;
            ActionSource actionSource = null;
            // For a book id of 42 this gives "42". When bookResponse is null it gives the text
            // "null", but actionSource then stays null and the checkNotNull below throws before
            // any launch.
            String bookId = String.valueOf(bookResponse != null ? Long.valueOf(bookResponse.getBookId()) : null);
            Context context = viewHolder.itemView.getContext();
            Intrinsics.checkNotNullExpressionValue(context, "itemView.context");
            MainPageBookResponse bookResponse2 = viewHolder.bookResponse;
            if (bookResponse2 != null) {
                actionSource = bookResponse2.getActionSource();
            }
            Intrinsics.checkNotNull(actionSource);
            // The last argument is passed as false.
            AppNavigator.launchAction(context, actionSource, bookId, false);
        }
    }

}
