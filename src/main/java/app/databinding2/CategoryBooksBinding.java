/*
 * Concrete binding for a category screen with a global bar, two RecyclerViews, a loader and four
 * clickable views. The constructor maps the view tree, passes the views to GlobalBarListBinding
 * and creates four SwitchingClickListener callbacks. These carry source ids 1 to 4 and route back
 * into onClick on this object. executeBindings attaches the callbacks when flag 2 is set, and
 * onClick dispatches on the source id to the viewModel field.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bellador.app.R;
import com.bellador.app.ui.custom_view.headers.GlobalBarView;
import com.airbnb.lottie.LottieAnimationView;
import app.category.SingleCategoryFragment;
import app.databinding.listeners.ClickHandler;
import app.databinding.listeners.SwitchingClickListener;

public final class CategoryBooksBinding extends GlobalBarListBinding implements ClickHandler {

    /**
     * Only slots 5 to 8 are listed here. Slots 1 to 4 hold the clickable views the constructor
     * reads, and slot 0 holds the root.
     */
    public static final SparseIntArray sViewIdMap = new SparseIntArray();
    public long mDirtyFlags = -1L;
    public final SwitchingClickListener mcallback3;
    public final SwitchingClickListener mcallback2;
    public final SwitchingClickListener mcallback4;
    public final SwitchingClickListener mcallback5;

    static {
        sViewIdMap.put(R.id.global_bar, 5);
        sViewIdMap.put(R.id.sub_categories_rv, 6);
        sViewIdMap.put(R.id.books_rv, 7);
        sViewIdMap.put(R.id.loader, 8);
    }

    public CategoryBooksBinding(View reusePool) {
        // 9 entries cover slots 0 to 8.
        this(reusePool, mapBindings(reusePool, 9, null, sViewIdMap));
    }

    // The views of the layout, indexed as in sViewIdMap; index 0 is the root.
    private CategoryBooksBinding(View reusePool, Object[] bindings) {
        super(null, reusePool, (ImageView) bindings[4], (RecyclerView) bindings[7], (TextView) bindings[1], (GlobalBarView) bindings[5], (LottieAnimationView) bindings[8], (TextView) bindings[3], (TextView) bindings[2], (RecyclerView) bindings[6]);

        // Clears the tags on the four clickable views and the root before the binding is attached
        // to the root.
        this.imageView.setTag(null);
        this.backButton.setTag(null);
        ConstraintLayout d = (ConstraintLayout) bindings[0];
        d.setTag(null);
        this.titleText.setTag(null);
        this.backView.setTag(null);
        setRootTag(reusePool);

        // The second argument is the source id passed back to onClick. As wired in
        // executeBindings, backButton gets 1, backView 2, titleText 3 and imageView 4.
        mcallback3 = new SwitchingClickListener(this, 2, 0);
        mcallback2 = new SwitchingClickListener(this, 1, 0);
        mcallback4 = new SwitchingClickListener(this, 3, 0);
        mcallback5 = new SwitchingClickListener(this, 4, 0);
        // Runs after the callbacks exist, so the first executeBindings finds non-null listeners to
        // set.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // Listeners are set only when bit 2 is present. For example, after invalidateAll
        // dirtyFlags is 2, and 2 & 2 is nonzero, so all four views get their listener.
        if ((dirtyFlags & 2L) != 0L) {
            this.imageView.setOnClickListener(this.mcallback5);
            this.backButton.setOnClickListener(this.mcallback2);
            this.titleText.setOnClickListener(this.mcallback4);
            this.backView.setOnClickListener(this.mcallback3);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Uses bit 2, the bit executeBindings tests. A value without that bit, such as 1,
            // would clear the flag without attaching the listeners.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final void onClick(final int sourceId) {
        // viewModel is read once into a local, so the null check and the call use the same object.
        final SingleCategoryFragment viewmodelVar = viewModel;
        // Source id 1 does nothing. Ids 2, 3 and 4 each call showSortDialog when a view model is
        // set, and any other id is ignored.
        if (sourceId != 1) {
            if (sourceId != 2) {
                if (sourceId != 3) {
                    if (sourceId == 4) {
                        // A click that arrives before the view model is set is dropped.
                        if (viewmodelVar != null) {
                            viewmodelVar.showSortDialog();
                        }
                    }
                } else {
                    if (viewmodelVar != null) {
                        viewmodelVar.showSortDialog();
                    }
                }
            } else {
                if (viewmodelVar != null) {
                    viewmodelVar.showSortDialog();
                }
            }
        }
    }
}
