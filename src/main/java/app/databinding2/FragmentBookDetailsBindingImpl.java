/*
 * Concrete binding for a book-details screen whose views all arrive through the constructor and
 * are stored by FragmentBookDetailsBinding. It binds no expressions: dirtyFlags only records that
 * a rebind was requested, and executeBindings clears it. Unlike the view-mapping bindings in this
 * package, its constructor neither calls mapBindings nor invalidateAll, so dirtyFlags starts at 0
 * and hasPendingBindings returns false until invalidateAll is called.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.bellador.app.R;
import com.bellador.app.ui.custom_view.bellador.bellador.BelladorNewToolbar;
import com.bellador.app.ui.custom_view.bellador.common.HelveticaTextView;
import com.bellador.app.ui.custom_view.other.LoadingHelperView;
import com.bellador.app.ui.fragments.book_details.presentation.custom_views.BookDetailsInfoView;
import com.bellador.app.ui.fragments.book_details.presentation.custom_views.LockableNestedScrollView;
import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.tabs.TabLayout;

public final class FragmentBookDetailsBindingImpl
extends FragmentBookDetailsBinding {
    /**
     * Pairs sixteen layout ids with slots 1 to 16 in the order the puts run.
     */
    public static final SparseIntArray ID_TO_INDEX = new SparseIntArray();
    /**
     * Has no initializer, so it is 0 after construction; invalidateAll sets it to 1.
     */
    public long dirtyFlags;

    static {
        ID_TO_INDEX.put(R.id.touchableView, 1);
        ID_TO_INDEX.put(R.id.toolbar, 2);
        ID_TO_INDEX.put(R.id.bookLockableScrollView, 3);
        ID_TO_INDEX.put(R.id.view8, 4);
        ID_TO_INDEX.put(R.id.bookCoverSlider, 5);
        ID_TO_INDEX.put(R.id.bookCoverIndicatorRV, 6);
        ID_TO_INDEX.put(R.id.bookInfoContainer, 7);
        ID_TO_INDEX.put(R.id.tabLayout, 8);
        ID_TO_INDEX.put(R.id.tabsViewPager, 9);
        ID_TO_INDEX.put(R.id.line, 10);
        ID_TO_INDEX.put(R.id.relatedBooksRV, 11);
        ID_TO_INDEX.put(R.id.recommendationListLoader, 12);
        ID_TO_INDEX.put(R.id.subscriptionContainer, 13);
        ID_TO_INDEX.put(R.id.subscriptionButton, 14);
        ID_TO_INDEX.put(R.id.loadingView, 15);
        ID_TO_INDEX.put(R.id.noInternetView, 16);
    }

    public FragmentBookDetailsBindingImpl(Object object, View view, RecyclerView recyclerView, ViewPager2 viewPager2, ConstraintLayout constraintLayout, BookDetailsInfoView bookDetailsInfoView, LockableNestedScrollView lockableNestedScrollView, LoadingHelperView loadingHelperView, View view2, LottieAnimationView lottieAnimationView, RecyclerView recyclerView2, HelveticaTextView helveticaTextView, LinearLayout linearLayout, TabLayout tabLayout, ViewPager2 viewPager22, BelladorNewToolbar belladorNewToolbar) {
        // Forwards the binding component, the root and fourteen views unchanged and in the same
        // order.
        super(object, view, recyclerView, viewPager2, constraintLayout, bookDetailsInfoView, lockableNestedScrollView, loadingHelperView, view2, lottieAnimationView, recyclerView2, helveticaTextView, linearLayout, tabLayout, viewPager22, belladorNewToolbar);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 1 is the only value this class writes besides 0; any nonzero value makes
            // hasPendingBindings return true.
            this.dirtyFlags = 1L;
        }
        // Schedules a pass that runs executeBindings, which here only resets the flag.
        this.requestRebind();
    }
}
