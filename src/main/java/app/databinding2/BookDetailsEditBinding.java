/*
 * Concrete binding for a book-details edit layout that passes nineteen views straight to
 * AccountFormBinding and binds no expressions of its own. Its three overrides keep only a dirty
 * flag: invalidateAll sets it to 1 and asks for a rebind, executeBindings clears it without
 * touching any view, and hasPendingBindings reports whether it is still set.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bellador.app.R;
import com.bellador.app.ui.custom_view.bellador.common.HelveticaTextView;

public final class BookDetailsEditBinding extends AccountFormBinding {
    /**
     * Twenty ids with indices 1 to 20, so an array that mapBindings builds from this map needs 21
     * slots, with slot 0 going to the root.
     */
    public static final SparseIntArray idIndexMap = new SparseIntArray();
    /**
     * Starts at 0 because the constructor never calls invalidateAll, so hasPendingBindings returns
     * false until something invalidates the binding.
     */
    public long dirtyFlags;

    static {
        idIndexMap.put(R.id.container, 1);
        idIndexMap.put(R.id.itemIcon, 2);
        idIndexMap.put(R.id.itemHeaderText, 3);
        idIndexMap.put(R.id.itemBodyText, 4);
        idIndexMap.put(R.id.itemArrow, 5);
        idIndexMap.put(R.id.bookDetailsContainer, 6);
        idIndexMap.put(R.id.selectLibraryText, 7);
        idIndexMap.put(R.id.linearLayout7, 8);
        idIndexMap.put(R.id.toBeReadOrListenContainer, 9);
        idIndexMap.put(R.id.toBeReadOrListenText, 10);
        idIndexMap.put(R.id.toBeReadOrListenIcon, 11);
        idIndexMap.put(R.id.readingOrListeningContainer, 12);
        idIndexMap.put(R.id.readingOrListeningText, 13);
        idIndexMap.put(R.id.readingOrListeningIcon, 14);
        idIndexMap.put(R.id.readOrListenedContainer, 15);
        idIndexMap.put(R.id.readOrListenedText, 16);
        idIndexMap.put(R.id.readOrListenedIcon, 17);
        idIndexMap.put(R.id.readingEbookContainer, 18);
        idIndexMap.put(R.id.ebookPagesCountEditText, 19);
        idIndexMap.put(R.id.ebookUserProgressEditText, 20);
    }

    /**
     * The caller supplies every view already resolved; they are passed on unchanged, so their
     * order must match AccountFormBinding's parameters.
     */
    public BookDetailsEditBinding(Object obj, View view,
                                  ConstraintLayout constraintLayout,
                                  LinearLayout linearLayout,
                                  ConstraintLayout constraintLayout2,
                                  EditText editText,
                                  EditText editText2,
                                  AppCompatImageView appCompatImageView,
                                  HelveticaTextView helveticaTextView,
                                  HelveticaTextView helveticaTextView2,
                                  ImageView imageView,
                                  LinearLayout linearLayout2,
                                  AppCompatImageView appCompatImageView2,
                                  HelveticaTextView helveticaTextView3,
                                  LinearLayout linearLayout3,
                                  LinearLayout linearLayout4,
                                  AppCompatImageView appCompatImageView3,
                                  HelveticaTextView helveticaTextView4,
                                  LinearLayout linearLayout5,
                                  AppCompatImageView appCompatImageView4,
                                  HelveticaTextView helveticaTextView5) {
        super(obj, view, constraintLayout, linearLayout, constraintLayout2,
                editText, editText2, appCompatImageView, helveticaTextView,
                helveticaTextView2, imageView, linearLayout2,
                appCompatImageView2, helveticaTextView3, linearLayout3,
                linearLayout4, appCompatImageView3, helveticaTextView4,
                linearLayout5, appCompatImageView4, helveticaTextView5);
    }

    @Override
    public void executeBindings() {
        // No expressions exist, so a rebind only resets the flag, after which hasPendingBindings
        // returns false.
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any non-zero value would do, because no bit is tested anywhere in this class.
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }
}
