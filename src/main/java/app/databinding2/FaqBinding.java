/*
 * Binds an FAQ item whose icon acts as a back button. The constructor maps three views, clears
 * their tags, creates a click callback with source id 1 and invalidates, and executeBindings
 * attaches that callback to the icon. A tap calls popBackStackSafely on the bound BaseFragment, or
 * does nothing when none is bound.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bellador.app.R;
import com.bellador.app.ui.custom_view.faq.FAQView;
import app.basefragment.BaseFragment;
import app.databinding.listeners.ClickCallback;
import app.databinding.listeners.ClickListener;

public final class FaqBinding extends FaqItemBinding implements ClickListener {

    /**
     * Only the FAQ view is found by id, in slot 2. Slot 0 is the root layout and slot 1 is the
     * icon.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.faq, 2);
    }
    public final ClickCallback mCallback47;

    public FaqBinding(View root) {
        this(root, mapBindings(root, 3, null, sViewsWithIds));
    }

    // The layout's views are mapped once and handed to the base binding.
    private FaqBinding(View root, Object[] bindings) {
        super(null, root, (ImageView) bindings[1], (FAQView) bindings[2]);
        // The icon's and the root layout's tags are cleared before setRootTag records this binding
        // on root.
        this.icon.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // listeners
        mCallback47 = new ClickCallback(this, 1, 0);
        // Called after mCallback47 exists, so the first binding pass has a listener to attach.
        invalidateAll();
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
    public final void invalidateAll() {
            synchronized(this) {
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Flags are read and cleared together under the lock, so hasPendingBindings turns false as
        // soon as a pass begins.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 2) != 0) {
            this.icon.setOnClickListener(mCallback47);
        }
    }

    /**
     * Ignores sourceId, since mCallback47 is the only callback created here.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        BaseFragment viewModel = this.viewModel;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.popBackStackSafely();
        }
    }
    // dirty flag; 0x2 means the click listener still has to be bound
    public long mDirtyFlags = 0xffffffffffffffffL;
}
