/*
 * Binds the screen that lists a book's quotes and reviews. mapBindings finds the toolbar, tabs,
 * sort spinner, list, loading animation and empty-state text by id, and the constructor passes
 * seven of these views to FragmentAllBookQuotesReviewsBinding. There are no binding expressions,
 * so executeBindings only clears the dirty flag that invalidateAll sets, and hasPendingBindings
 * reports whether that flag is still set.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.recyclerview.widget.RecyclerView;

import com.bellador.app.R;
import com.bellador.app.ui.custom_view.bellador.bellador.BelladorNewToolbar;
import com.bellador.app.ui.custom_view.bellador.common.HelveticaTextView;
import com.bellador.app.ui.fragments.book_details.presentation.custom_views.CustomTabLayoutView;
import com.airbnb.lottie.LottieAnimationView;


public final class FragmentAllBookQuotesReviewsBindingImpl extends FragmentAllBookQuotesReviewsBinding
{
    /**
     * Ten ids with indices 1 to 10, which is why mapBindings is asked for 11 slots.
     */
    public static final SparseIntArray idIndexMap = new SparseIntArray(11);

    static
    {
        idIndexMap.put(R.id.container, 7);
        idIndexMap.put(R.id.loadingView, 9);
        idIndexMap.put(R.id.book_browse_reviews_tabs, 2);
        idIndexMap.put(R.id.toolbar, 1);
        idIndexMap.put(R.id.reviewBookText, 3);
        idIndexMap.put(R.id.helveticaTextView5, 4);
        idIndexMap.put(R.id.sortSpinner, 5);
        idIndexMap.put(R.id.reviewsFilterTabs, 6);
        idIndexMap.put(R.id.noDataText, 10);
        idIndexMap.put(R.id.recyclerView, 8);
    }

    public long dirtyFlags;
    
    public FragmentAllBookQuotesReviewsBindingImpl(View root)
    {
        this(root, mapBindings(root, 11, null, idIndexMap));
    }

    private FragmentAllBookQuotesReviewsBindingImpl(View root, Object[] bindings)
    {
        // Slots are taken by index, not by the map's insertion order: 9 is the loading animation,
        // 10 the no-data text, 8 the list, 3 the review text, 6 the filter tabs, 5 the sort
        // spinner and 1 the toolbar.
        super(null, root, (LottieAnimationView) bindings[9], (HelveticaTextView) bindings[10],
                (RecyclerView) bindings[8], (HelveticaTextView) bindings[3], (CustomTabLayoutView) bindings[6],
                (AppCompatSpinner) bindings[5], (BelladorNewToolbar) bindings[1]);
        dirtyFlags = -1L;
        // The root LinearLayout sits in slot 0 and has no entry in the id map.
        LinearLayout linearLayout = (LinearLayout) bindings[0];
        linearLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    
    @Override
    public void executeBindings()
    {
        synchronized (this)
        {
            dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings()
    {
        synchronized (this)
        {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll()
    {
        synchronized (this)
        {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

}
