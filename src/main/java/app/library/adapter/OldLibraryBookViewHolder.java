/*
 * Holds one row of the older library list layout. Unlike LibraryBookViewHolder, it takes no
 * callbacks from its caller and binds no book data itself. The constructor binds the existing row
 * view to the data-binding object and passes this holder to the layout through setHolder, so the
 * layout can read the holder's fields. It then applies the same g_2.o0 calls to the root view and
 * the details button.
 */
package app.library.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.g_2;

import app.databinding2.MyOldLibraryItemBindingImpl;
import app.databinding2.MyOldLibraryItemBinding;

import kotlin.jvm.functions.Function1;

public final class OldLibraryBookViewHolder extends RecyclerView.ViewHolder {

    public final int tabType;
    public final boolean showDetails;
    public final MyOldLibraryItemBinding binding;
    /**
     * Nothing here assigns it, so it keeps Java's default of 0.
     */
    public long bookId;
    public final Function1 onBookSelected;

    public OldLibraryBookViewHolder(
            final View itemView,
            final int tabType,
            final boolean showDetails
    ) {
        super(itemView);

        // The selection callback is always a no-op.
        final Function1 onBookSelected = book -> kotlin.Unit.INSTANCE;

        this.tabType = tabType;
        this.showDetails = showDetails;
        this.onBookSelected = onBookSelected;

        this.binding = MyOldLibraryItemBinding.bind(itemView, com.bellador.app.R.layout.my_old_library_item, null);
        // bind must return a MyOldLibraryItemBindingImpl, or this cast throws. setHolder gives the
        // layout access to this holder.
        final MyOldLibraryItemBindingImpl libraryBookItemBinding = (MyOldLibraryItemBindingImpl) this.binding;
        libraryBookItemBinding.setHolder(this);

        g_2.o0(binding.getRoot());

        g_2.o0(binding.bookDetailsButton);
    }

    public static final int DEFAULT_POSITION = 0;
}
