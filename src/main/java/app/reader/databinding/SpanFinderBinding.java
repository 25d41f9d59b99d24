/*
 * Binds the span finder panel. Ten views are mapped, four of them by id through viewIdMap. Five
 * clickable views get SpanFinderClickListener instances tied to the presenter. executeBindings
 * creates the four listeners on first need, points each one at the current ReaderDebugger and
 * attaches them; with no presenter, every listener passed is null. The action number picks the
 * behavior: 0 opens the span-type list, 1 steps back through spans, 2 hides the finder, and 3
 * steps forward.
 */
package app.reader.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bellador.app.R;
import reader.debug.ReaderDebugger;

public final class SpanFinderBinding extends SpanFinderBase {
    /**
     * Maps layout ids to fixed slots: the border goes to 6, the finder view to 7, the controller
     * container to 8 and the finder name to 9.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    public SpanFinderClickListener nextListener;
    public SpanFinderClickListener showListListener;
    public SpanFinderClickListener previousListener;
    public SpanFinderClickListener hideListener;

    public long dirtyFlags = -1L;

    public SpanFinderBinding(View root) {
        // Ten slots: slot 0 is the root LinearLayout, slots 1 to 5 are the five clickable views
        // whose tags the constructor clears, and slots 6 to 9 come from viewIdMap.
        this(root, mapBindings(root, 10, null, viewIdMap));
    }

    private SpanFinderBinding(View root, Object[] bindings) {
        super(null, root,
                (View) bindings[6],
                (RelativeLayout) bindings[8],
                (ImageView) bindings[4],
                (TextView) bindings[1],
                (TextView) bindings[3],
                (TextView) bindings[2],
                (ImageView) bindings[5],
                (TextView) bindings[9],
                (RelativeLayout) bindings[7]);
        ((LinearLayout) bindings[0]).setTag(null);
        previousButton.setTag(null);
        hideButton.setTag(null);
        spanCountView.setTag(null);
        spanCountTitle.setTag(null);
        nextButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    static {
        viewIdMap.put(R.id.reader_debugger_border_view, 6);
        viewIdMap.put(R.id.reader_debugger_span_finder_view, 7);
        viewIdMap.put(R.id.reader_debugger_span_controller_container, 8);
        viewIdMap.put(R.id.reader_debugger_span_finder_name, 9);
    }
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) return true;
        }return false;
    }
    @Override
    public final void invalidateAll(){
        synchronized (this) { dirtyFlags = 0b0010; }
        requestRebind();
    }
    @Override
    public final void executeBindings() {
        final SpanFinderClickListener nullableThis3;
        final SpanFinderClickListener nullableThis2;
        final SpanFinderClickListener nullableThis1;
        final SpanFinderClickListener nullableThis4;
        long dirtyFlags = 0;
        synchronized (this) { dirtyFlags = this.dirtyFlags; this.dirtyFlags = 0; }

        final ReaderDebugger debugger = presenter;
        // The mask 0b0011 includes the 0b0010 bit from invalidateAll, so every full invalidation
        // rebuilds and reattaches the listeners.
        if ((dirtyFlags & 0b0011) != 0L) {
            if (debugger != null) {
                // Each listener is made once and reused; later passes only swap its presenter, so
                // a presenter change creates no new objects.
                if (nextListener == null) { nextListener = new SpanFinderClickListener(3); }
                nextListener.presenter = debugger;
                nullableThis4 = nextListener;
                if (showListListener == null) { showListListener = new SpanFinderClickListener(0); }
                showListListener.presenter = debugger; nullableThis2 = showListListener;
                if (previousListener == null) { previousListener = new SpanFinderClickListener(1); }
                previousListener.presenter = debugger; nullableThis3 = previousListener;
                if (hideListener == null) { hideListener = new SpanFinderClickListener(2); }
                hideListener.presenter = debugger; nullableThis1 = hideListener;
            }
            else { nullableThis4 = null; nullableThis2 = null; nullableThis3 = null; nullableThis1 = null; }
        }
        else { nullableThis4 = null; nullableThis2 = null; nullableThis3 = null; nullableThis1 = null; }
        if ((dirtyFlags & 0b0011) != 0L) {
            // previousButton gets action 1, hideButton action 2 and nextButton action 3.
            previousButton.setOnClickListener(nullableThis3);
            hideButton.setOnClickListener(nullableThis1);
            // spanCountView and spanCountTitle share the action 0 listener, so tapping either the
            // count or its title opens the same type list.
            spanCountView.setOnClickListener(nullableThis2);
            spanCountTitle.setOnClickListener(nullableThis2);
            nextButton.setOnClickListener(nullableThis4);
        }
    }

}
