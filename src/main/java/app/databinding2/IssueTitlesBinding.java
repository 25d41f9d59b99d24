/*
 * Binds the issue-titles header so that its icon pops the current screen. Four views are mapped,
 * the recycler and the icon go to ListImageBinding, and one click callback with source id 1 is
 * created, which executeBindings then attaches to the icon. A tap calls popBackStackSafely on the
 * bound BaseFragment when one is set.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bellador.app.R;
import app.basefragment.BaseFragment;
import app.databinding.listeners.ClickCallback;
import app.databinding.listeners.ClickListener;

public final class IssueTitlesBinding extends ListImageBinding implements ClickListener {

    /**
     * The label and the recycler are found by id, in slots 2 and 3. Slot 0 is the root layout and
     * slot 1 is the icon.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.what_issues_label, 2);
        sViewsWithIds.put(R.id.issue_titles_rv, 3);
    }
    public final ClickCallback mCallback1;

    public IssueTitlesBinding(View root) {
        this(root, mapBindings(root, 4, null, sViewsWithIds));
    }

    // The layout's views are mapped once and handed to the base binding.
    private IssueTitlesBinding(View root, Object[] bindings) {
        super(null, root, (RecyclerView) bindings[3], (ImageView) bindings[1]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        // The icon's tag is cleared like the root layout's before setRootTag records this binding
        // on root.
        this.icon.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new ClickCallback(this, 1, 0);
        // Runs last, after the callback exists, so the first pass can attach it.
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // After invalidateAll, 2 & 2 = 2, so the icon gets mCallback1. With flags 0 nothing is
        // rebound.
        if ((dirtyFlags & 2) != 0) {
            this.icon.setOnClickListener(mCallback1);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        BaseFragment viewModel = this.viewModel;



        // Reading viewModel into a local once keeps the null check and the call on the same
        // object.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.popBackStackSafely();
        }
    }
    // dirty flag; 0x2 means the click listener still has to be bound
    public long mDirtyFlags = 0xffffffffffffffffL;
}
