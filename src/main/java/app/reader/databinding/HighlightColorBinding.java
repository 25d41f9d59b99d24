/*
 * Binds one highlight-colour swatch and reports taps on it. The constructor takes the CircleView
 * from the id map and the root ConstraintLayout from its binding tag, keeps the root as
 * circleContainer, and creates one SwitchingClickListener. invalidateAll then lets executeBindings
 * attach that listener to the container. A tap reaches handleAction, which passes the presenter's
 * colour to the presenter's listener.
 */
package app.reader.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import callback.ActionHandler;
import com.bellador.app.R;
import com.bellador.reader.ui.view.CircleView;
import listener.HighlightColorListener;
import kotlin.jvm.internal.Intrinsics;
import app.databinding.listeners.SwitchingClickListener;
import palette.HighlightColorViewHolder;
import app.reader.settings2.HighlightColor;

public final class HighlightColorBinding extends HighlightColorBaseBinding implements ActionHandler {

    public static final SparseIntArray VIEW_ID_MAP;

    static {
        VIEW_ID_MAP = new SparseIntArray();
        VIEW_ID_MAP.put(R.id.circle_view, 1);
    }
    public long dirtyFlags = -1;
    /**
     * Root view from slot 0; the whole cell receives the click, not only the circle.
     */
    public final ConstraintLayout circleContainer;
    public final SwitchingClickListener colorClickListener;

    public HighlightColorBinding(View root) {
        this(root, mapBindings(root, 2, null, VIEW_ID_MAP));
    }

    private HighlightColorBinding(View root, Object[] bindings) {
        super(null, root,
                (CircleView) bindings[1]
        );
        this.circleContainer = (ConstraintLayout) bindings[0];
        this.circleContainer.setTag(null);
        this.setRootTag(root);
        // listeners
        colorClickListener = new SwitchingClickListener(this, 1, 1);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // Bit 0x2 is the one executeBindings checks before it attaches the click listener.
            dirtyFlags = 0x2;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Example: flags 0x2 after invalidateAll give 0x2 & 2 = 2, so the listener is set once.
        // Later passes without invalidateAll change nothing.
        if ((dirtyFlags & 2) != 0) {
            this.circleContainer.setOnClickListener(colorClickListener);
        }
    }

    /**
     * sourceId is not read, because there is only one listener (id 1).
     */
    @Override
    public final void handleAction(int sourceId) {
        final HighlightColorViewHolder presenter1 = this.presenter;
        if ((presenter1) != (null)) {
            final HighlightColorListener presenterListener = presenter1.onHighlightColorSelected;
            // Both presenter properties must be assigned. A null one throws
            // UninitializedPropertyAccessException naming that property, so the throw null after
            // it is never reached.
            if (presenterListener == null) {
                Intrinsics.throwUninitializedPropertyAccessException("onHighlightColorSelected");
                throw null;
            }
            final HighlightColor presenterHighlightColorTypes = presenter1.highlightColorTypes;
            if (presenterHighlightColorTypes == null) {
                Intrinsics.throwUninitializedPropertyAccessException("highlightColorTypes");
                throw null;
            }
            presenterListener.onColorSelected(presenterHighlightColorTypes);
        }
    }
}
