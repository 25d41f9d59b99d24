/*
 * Binds one choice row so that clicking its label hands the row's ChooseOption to the holder's
 * data through choose(). The constructor maps the two-slot view array, clears the binding tags and
 * calls invalidateAll(), which sets flag 2 and requests a rebind. The next executeBindings() pass
 * then attaches the shared SwitchingClickListener to the label. Clicks arrive in onItemClick,
 * which reads the ReaderViewHolder kept in the inherited viewModel field.
 */
package app.reader.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import callback.ItemClickCallback;
import app.databinding.listeners.SwitchingClickListener;
import app.reader.model.ChooseOption;
import kotlin.jvm.internal.Intrinsics;
import app.ui.reader.ReaderViewHolder;

public final class ChooseOptionBinding extends ReaderOptionBaseBinding implements ItemClickCallback {

    public final SwitchingClickListener clickListener;

    public long dirtyFlags;

    public ChooseOptionBinding(View view) {
        // mapBindings returns two slots: 0 is the root ConstraintLayout and 1 is the label. The
        // label is found by its binding tag, since no id map is passed.
        this(view, mapBindings(view, 2, null, null));
    }

    private ChooseOptionBinding(View view, Object[] bindings) {
        super(null, view, (TextView) bindings[1]);
        this.dirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.optionLabel.setTag(null);
        setRootTag(view);
        this.clickListener = new SwitchingClickListener(this, 1, 1);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long j10;
        synchronized (this) {
            j10 = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // Only flag 2 is tested, so the listener is attached on the first pass after
        // invalidateAll() and not on passes without that bit.
        if ((j10 & 2) != 0) {
            this.optionLabel.setOnClickListener(this.clickListener);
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
    public final void onItemClick(int i10) {
        ReaderViewHolder readerViewHolder = this.viewModel;
        if (readerViewHolder != null) {
            ChooseOption chooseOption = readerViewHolder.option;
            if (chooseOption == null) {
                Intrinsics.throwUninitializedPropertyAccessException("chooseOption");
                throw null;
            }
            readerViewHolder.data.choose(chooseOption);
        }
    }
}
