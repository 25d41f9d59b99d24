/*
 * Binds the YouGotFreeMonthFragment screen: mapBindings locates an image and four texts, which go
 * to ImageTitleItemBinding, and the header and body texts are wired to onClick. invalidateAll sets
 * bit 2, and executeBindings attaches both listeners when it sees that bit. Both branches of
 * onClick need the fragment stored in fragment and call its popBackStackSafely.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.basefragment.BaseFragment;
import binding.BindingUtils;
import app.databinding.listeners.ClickHandler;
import app.databinding.listeners.SwitchingClickListener;
import app.book.navigation.AppNavigator;
import app.offer.YouGotFreeMonthFragment;
import app.util4.AppUtils;

import com.onesignal.R;


public final class ImageTitleBinding extends ImageTitleItemBinding implements ClickHandler {
    /** The bound YouGotFreeMonthFragment, as its screen sets it. */
    public app.offer.YouGotFreeMonthFragment fragment;
    public static final SparseIntArray idIndexMap = new SparseIntArray();
    public long dirtyFlags;
    public final SwitchingClickListener titleClickListener;
    public final SwitchingClickListener subtitleClickListener;

    public ImageTitleBinding(View view) {
        // Six slots: the root at 0, slots 1 and 2 from binding tags, and slots 3 to 5 from the
        // map.
        this(view, mapBindings(view, 6, null, idIndexMap));
    }

    private ImageTitleBinding(View view, Object[] bindings) {
        // Slot 5 (sub_title) becomes arrowView and slot 4 (title) becomes subtitleText, following
        // the order of the superclass parameters.
        super(null, view, (TextView) bindings[1], (ImageView) bindings[3], (TextView) bindings[2],
                (TextView) bindings[5], (TextView) bindings[4]);
        this.dirtyFlags = -1L;
        BindingUtils.setFontTag(this.headerText, com.bellador.app.R.string.font_bold);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.bodyText.setTag(this.bodyText.getResources().getString(com.bellador.app.R.string.font_bold));
        setRootTag(view);
        // Id 1 is attached to the header text and id 2 to the body text in executeBindings.
        this.titleClickListener = new SwitchingClickListener(this, 1, 0);
        this.subtitleClickListener = new SwitchingClickListener(this, 2, 0);
        invalidateAll();
    }

    static {
        // The unqualified R here is com.onesignal.R from the imports, so image and title use that
        // class's ids, while sub_title comes from com.bellador.app.R.
        idIndexMap.put(R.id.image, 3);
        idIndexMap.put(R.id.title, 4);
        idIndexMap.put(com.bellador.app.R.id.sub_title, 5);
    }

    @Override
    public void executeBindings() {
        long j;
        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        if ((j & 2) != 0) {
            this.headerText.setOnClickListener(this.titleClickListener);
            this.bodyText.setOnClickListener(this.subtitleClickListener);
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
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    // 1: close and open the home tab, 2: just close
    @Override
    public void onClick(int i) {
        if (i != 1) {
            if (i == 2) {
                // The field is read as a BaseFragment here, which compiles only because
                // YouGotFreeMonthFragment extends it.
                BaseFragment fragment = this.fragment;
                if (fragment != null) {
                    fragment.popBackStackSafely();
                }
            }
        } else {
            YouGotFreeMonthFragment fragment = this.fragment;
            if (fragment != null) {
                fragment.popBackStackSafely();
                AppNavigator.openMainTab(AppUtils.asActivity(fragment.requireActivity()));
            }
        }
    }
}
