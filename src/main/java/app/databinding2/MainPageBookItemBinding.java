/*
 * Binds one main-page book row: the image, index, name, writer and rating go to RatingBinding, and
 * the root layout gets a click listener. The first pass after invalidateAll() attaches that
 * listener. onClick, the ClickHandler method, reads the bound BookViewHolder and launches the
 * book's action through AppNavigator.
 */
package app.databinding2;

import android.content.Context;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bellador.app.R;
import com.bellador.app.model.api.response.book_repo.MainPageBookResponse;
import com.willy.ratingbar.BaseRatingBar;
import app.parcel.ActionSource;
import app.ui.viewholder.BookViewHolder;
import app.book.navigation.AppNavigator;
import app.databinding.listeners.ClickHandler;
import app.databinding.listeners.SwitchingClickListener;
import kotlin.jvm.internal.Intrinsics;

public final class MainPageBookItemBinding extends RatingBinding implements ClickHandler {
    public static final SparseIntArray VIEWS_WITH_IDS;

    public final SwitchingClickListener clickListener;

    public final ConstraintLayout rootLayout;

    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        VIEWS_WITH_IDS = sparseIntArray;
        sparseIntArray.put(R.id.book_image, 1);
        sparseIntArray.put(R.id.platform_index, 2);
        sparseIntArray.put(R.id.book_name, 3);
        sparseIntArray.put(R.id.writer_name, 4);
        sparseIntArray.put(R.id.rating, 5);
    }

    public MainPageBookItemBinding(View view) {
        this(view, mapBindings(view, 6, null, VIEWS_WITH_IDS));
    }

    private MainPageBookItemBinding(View view, Object[] bindings) {
        // Slot order differs from the base parameters: slot 3 (book_name) comes before slot 2
        // (platform_index), and slot 5 (rating) before slot 4 (writer_name).
        super(null, view, (ImageView) bindings[1], (TextView) bindings[3], (TextView) bindings[2], (BaseRatingBar) bindings[5], (TextView) bindings[4]);
        this.dirtyFlags = -1L;
        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[0];
        this.rootLayout = constraintLayout;
        constraintLayout.setTag(null);
        setRootTag(view);
        // Built once per binding, with this object as handler and the values 1 and 0.
        // executeBindings() only attaches it.
        this.clickListener = new SwitchingClickListener(this, 1, 0);
        invalidateAll();
    }

    /**
     * Snapshot and clear happen under one lock, so an invalidateAll() that runs during the pass is kept for
     * the next one.
     */
    @Override
    public final void executeBindings() {
        long j;
        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // Bit 2, set by invalidateAll(), attaches the root click listener.
        if ((j & 2) != 0) {
            this.rootLayout.setOnClickListener(this.clickListener);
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
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final void onClick(int i) {
        // With no BookViewHolder bound the click does nothing. The int argument is not read.
        BookViewHolder bookViewHolder = this.viewModel;
        if (bookViewHolder != null) {
            // The id is turned into text before launching: for example, 42 becomes "42".
            String valueOf = String.valueOf(bookViewHolder.bookResponse.getBookId());
            Context context = bookViewHolder.itemView.getContext();
            Intrinsics.checkNotNullExpressionValue(context, "itemView.context");
            MainPageBookResponse bookResponse = bookViewHolder.bookResponse;
            // These checks throw a NullPointerException if the response or its ActionSource is
            // null, so the launch below runs only when both are present.
            Intrinsics.checkNotNull(bookResponse);
            ActionSource actionSource = bookResponse.getActionSource();
            Intrinsics.checkNotNull(actionSource);
            // The last argument is always false from this row.
            AppNavigator.launchAction(context, actionSource, valueOf, false);
        }
    }
}
