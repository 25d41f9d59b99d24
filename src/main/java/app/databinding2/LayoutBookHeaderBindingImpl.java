/*
 * Binds a book header whose layout includes a rating sub-layout. That sub-layout's binding,
 * header, is passed to the constructor, and this binding forwards executeBindings(),
 * hasPendingBindings() and invalidateAll() to it. The static tables describe a nine-slot layout
 * with the include in slot 2 and id-mapped views in slots 3 to 8.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding.IncludedLayouts;
import com.bellador.app.R;
import com.bellador.app.ui.custom_view.bellador.book.BookHeaderItemView;

public final class LayoutBookHeaderBindingImpl extends BookHeaderBinding {

    public static final IncludedLayouts includedLayouts;
    public static final SparseIntArray viewIdMap;

    /**
     * With no initializer and no invalidateAll() in the constructor, the flags start at 0, so
     * until invalidateAll() runs, hasPendingBindings() depends on header alone.
     */
    public long dirtyFlags;


    @Override

    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
        // The included binding runs after this binding's flags are cleared, so one call also
        // executes the rating bindings.
        executeBindingsOn(header);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        // Work is pending if this binding's flags are non-zero. Otherwise the embedded header's
        // hasPendingBindings() decides.
        if (header.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // The flags are overwritten with 2, not combined with old bits. The header is reset
            // before requestRebind() runs.
            this.dirtyFlags = 2L;
        }
        header.invalidateAll();
        requestRebind();
    }

    static {
        // Nine slots; setIncludes registers the layout_book_header_rating include under the view
        // at index 1 and places its binding in slot 2.
        IncludedLayouts layouts = new IncludedLayouts(9);
        includedLayouts = layouts;
        String[] layoutNames = {"layout_book_header_rating"};
        int[] indexes = {2};
        int[] layoutIds = {R.layout.layout_book_header_rating};
        layouts.setIncludes(1, layoutNames, indexes, layoutIds);
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdMap = sparseIntArray;
        sparseIntArray.put(R.id.BookHeaderItemView_image, 3);
        viewIdMap.put(R.id.BookHeaderItemView_title, 4);
        viewIdMap.put(R.id.BookHeaderItemView_written_by, 5);
        viewIdMap.put(R.id.rest_of_team, 6);
        viewIdMap.put(R.id.BookHeaderItemView_read_free_button, 7);
        viewIdMap.put(R.id.readBook, 8);
    }

    /**
     * Takes the views and the header binding ready-made; it calls neither mapBindings, setRootTag
     * nor invalidateAll().
     */
    public LayoutBookHeaderBindingImpl(Object bindingComponent, View root, RelativeLayout rootLayout, BookHeaderItemView headerRoot, LayoutBookHeaderRatingBinding header) {
        super(bindingComponent, root, rootLayout, headerRoot, header);
    }


}
