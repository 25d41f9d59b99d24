/*
 * Binds one search result row and opens the book's details when it is tapped. The constructor maps
 * five slots (the root CardView plus image, name, writer and rating views), passes four to
 * BookRatingBinding and creates one SwitchingClickListener. It then calls invalidateAll, whose 0x2
 * bit makes the next executeBindings pass attach that listener to the root card. onClick reads the
 * SearchBookResultViewHolder held in ratingModel and, if it is set, navigates with the search term
 * recorded in the action source.
 */
package app.databinding2;

import android.content.Context;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.bellador.app.R;
import com.bellador.app.model.api.response.content.SingleCategoryBook;
import com.willy.ratingbar.BaseRatingBar;
import app.databinding.listeners.ClickHandler;
import app.databinding.listeners.SwitchingClickListener;
import app.ui.viewholder.SearchBookResultViewHolder;
import app.parcel.ActionSource;
import app.parcel.ActionSourceScreen;
import app.book.navigation.AppNavigator;

public final class SearchBookItemBinding extends BookRatingBinding implements ClickHandler {

    public static final SparseIntArray sViewsWithIds;
    public final CardView mboundView0;
    public final SwitchingClickListener mCallback22;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.book_result_image, 1);
        sViewsWithIds.put(R.id.book_result_name, 2);
        sViewsWithIds.put(R.id.book_result_writer_name, 3);
        sViewsWithIds.put(R.id.rating, 4);
    }

    public long mDirtyFlags = -1L;

    public SearchBookItemBinding(View root) {
        // Five slots: the root in 0 and the four ids above in 1 to 4.
        this(root, mapBindings(root, 5, null, sViewsWithIds));
    }

    private SearchBookItemBinding(View root, final Object[] bindings) {
        super(null, root
                , (ImageView) bindings[1]
                , (TextView) bindings[2]
                , (TextView) bindings[3]
                , (BaseRatingBar) bindings[4]
        );
        // The root CardView from slot 0 is kept as a field because executeBindings() attaches the click listener
        // to it.
        this.mboundView0 = (CardView) bindings[0];
        this.mboundView0.setTag(null);

        setRootTag(root);
        // Created before invalidateAll(), because the 0x2 bit it sets is what makes executeBindings() attach this listener.
        mCallback22 = new SwitchingClickListener(this, 1, 0);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Click listener is attached only on the first binding pass.
        if ((dirtyFlags & 0x2L) != 0) {
            this.mboundView0.setOnClickListener(mCallback22);
        }
    }

    /**
     * callbackArg_0 is not read; with a single listener, every click takes the same path.
     */
    @Override
    public final void onClick(int callbackArg_0) {
        // Copied once into a local, so the null check and the reads below see the same holder.
        SearchBookResultViewHolder ratingModel = this.ratingModel;
        boolean ratingModelJavaLangObjectNull = false;

        ratingModelJavaLangObjectNull = (ratingModel) != (null);
        if (ratingModelJavaLangObjectNull) {
            SingleCategoryBook book = ratingModel.singleCategoryBook;
            // The conditional has type Long, so String.valueOf(Object) runs. A book id of 42 gives
            // "42", and a null singleCategoryBook gives a null Long and the text "null".
            String bookId = String.valueOf(book != null ? Long.valueOf(book.getBookId()) : null);
            Context context = ratingModel.itemView.getContext();
            // The holder's searchTerm travels inside the ActionSource together with the search
            // screen.
            AppNavigator.openBookDetails(context, new ActionSource(ActionSourceScreen.search, ratingModel.searchTerm, 2),
                    bookId, false);
        }
    }
}
