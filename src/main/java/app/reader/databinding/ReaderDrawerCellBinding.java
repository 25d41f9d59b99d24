/*
 * Generated binding for a reader drawer cell: the option name and icon views are registered by id,
 * and a click listener is attached to the root layout whenever the bindings run. viewModel and
 * rootLayout come from ReaderSettingsItemBase, and invalidateAll and executeBindings share the
 * dirty flags under the object's lock.
 */
package app.reader.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bellador.app.R;

import items.ReaderSettingsItem;

import click.ClickDelegate;

/**
 * Binds a ReaderSettingsItem so that a click anywhere on the cell's root layout goes to that item.
 */
public final class ReaderDrawerCellBinding extends app.reader.databinding.ReaderSettingsItemBase {

    public static final SparseIntArray sViewIds = new SparseIntArray();
    public ClickDelegate cellClickHandler;
    public long mDirtyFlags;

    static {
        // Registers the option name view under 1 and the icon view under 2.
        sViewIds.put(R.id.reader_drawer_cell_option_name, 1);
        sViewIds.put(R.id.reader_drawer_cell_option_src, 2);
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
        synchronized (this) {
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying then clearing under the lock keeps an invalidation that arrives during
            // binding for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ReaderSettingsItem viewModel = this.viewModel;
        ClickDelegate androidViewViewOnClickListener = null;
        // Only the two low bits matter: invalidateAll's value 2 causes the listener to be set
        // again, while a flags value of 0 leaves the existing listener untouched.
        if ((dirtyFlags & 3) != 0) {
            // With no view model the listener stays null, so setOnClickListener(null) removes any
            // earlier handler from the root.
            if (viewModel != null) {
                if (cellClickHandler == null) {
                    cellClickHandler = new ClickDelegate(8);
                }
                cellClickHandler.target = (viewModel);
                androidViewViewOnClickListener = cellClickHandler;
            }
        }
        if ((dirtyFlags & 3) != 0) {
            rootLayout.setOnClickListener(androidViewViewOnClickListener);
        }
    }

    /**
     * The view comes first and the binding component last, and all five arguments go to the
     * superclass in that same order.
     */
    public ReaderDrawerCellBinding(View view, ImageView readerDrawerCellOptionSrc, TextView readerDrawerCellOptionName,
            ConstraintLayout rootLayout, Object bindingComponent) {
        super(view, readerDrawerCellOptionSrc, readerDrawerCellOptionName, rootLayout, bindingComponent);
    }
}
