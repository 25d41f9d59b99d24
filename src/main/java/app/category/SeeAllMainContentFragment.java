/*
 * Full-screen list of top-level categories shown inside a draggable card. setupViews binds the
 * layout, fades the header in, attaches drag handling and installs a vertical list with a
 * CategoryViewHolder adapter. It then subscribes to booksLiveData for the fragment's view
 * lifecycle and requests the first page. Each request goes through loadBooks, which advances page
 * and hands the response to a DispatchingCallback bound to this fragment. Tapping a card opens
 * that category.
 */
package app.category;

import android.content.Context;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bellador.app.MainApplication;
import com.bellador.app.R;
import com.bellador.app.model.api.response.content.TopLevelCategory;

import app.adapter3.CategoryViewHolder;
import app.audiobook.library.SortOptionSelectionListener;
import app.basefragment.BaseFragment;
import app.callback.DispatchingCallback;
import app.callback.FunctionObserver;
import app.databinding2.CategoriesBaseBinding;
import app.databinding2.CategoriesBinding;
import app.function.ObserverFunction;
import kotlin.jvm.internal.Intrinsics;
import app.livedata.SingleLiveEvent;
import app.network.ApiFactory;
import app.parcel.ActionSource;
import app.parcel.ActionSourceScreen;
import app.ui.support.LayoutListener;
import app.ui.touch.DragState;
import app.ui.viewholder.OnCategoryClickCallback;
import app.util.InstrumentUtils;
import app.util2.AppHelpers;

public final class SeeAllMainContentFragment extends BaseFragment implements OnCategoryClickCallback {
    public CategoriesBaseBinding bi;
    public int page;
    public CategoryViewHolder adapter;
    public final SingleLiveEvent booksLiveData = new SingleLiveEvent();

    @Override
    public final int getMenuRes() {
        return 0;
    }

    public final boolean hasBottomNavigation() {
        return false;
    }

    @Override
    public final int getLayoutId() {
        return R.layout.fragment_see_all_main_content;
    }

    @Override
    public final String getScreenName() {
        return null;
    }

    @Override
    public final void setupViews() {
        // bi and the CategoriesBinding view are the same object; the cast is what gives access to
        // listener and dirtyFlags.
        CategoriesBinding categoriesBinding = (CategoriesBinding) (this.bi = (CategoriesBaseBinding) getViewDataBinding());
        // Bind this fragment as the layout's listener and schedule a rebind.
        categoriesBinding.listener = this;
        synchronized (categoriesBinding) {
            categoriesBinding.dirtyFlags |= 1L;
        }
        categoriesBinding.notifyChange();
        categoriesBinding.requestRebind();
        CategoriesBaseBinding categoriesBaseBinding2 = this.bi;
        Intrinsics.checkNotNull(categoriesBaseBinding2);
        // Header and drag card both start fully transparent; this method animates only the header
        // back to opaque, and the card keeps alpha 0 here.
        categoriesBaseBinding2.headerView.setAlpha(0.0f);
        CategoriesBaseBinding categoriesBaseBinding3 = this.bi;
        Intrinsics.checkNotNull(categoriesBaseBinding3);
        categoriesBaseBinding3.creationFragmentDragCard.setAlpha(0.0f);
        CategoriesBaseBinding categoriesBaseBinding4 = this.bi;
        Intrinsics.checkNotNull(categoriesBaseBinding4);
        categoriesBaseBinding4.headerView.animate().alpha(1.0f).start();
        CategoriesBaseBinding categoriesBaseBinding5 = this.bi;
        Intrinsics.checkNotNull(categoriesBaseBinding5);
        categoriesBaseBinding5.creationFragmentDragCard.getViewTreeObserver().addOnGlobalLayoutListener(new LayoutListener(this, 9));
        DragState dragState = new DragState();
        // Dragging is bounded by the height of the activity's decor view and is allowed upward.
        dragState.maxY = AppHelpers.getDecorViewHeight(getActivity());
        dragState.canDragUp = true;
        CategoriesBaseBinding categoriesBaseBinding6 = this.bi;
        Intrinsics.checkNotNull(categoriesBaseBinding6);
        ConstraintLayout constraintLayout = categoriesBaseBinding6.creationFragmentDragCard;
        Intrinsics.checkNotNullExpressionValue(constraintLayout, "bi.creationFragmentDragCard");
        // The card view becomes the drag target, with a SortOptionSelectionListener for this
        // fragment passed alongside.
        dragState.attach(constraintLayout, new SortOptionSelectionListener(this, 0));
        CategoriesBaseBinding categoriesBaseBinding7 = this.bi;
        Intrinsics.checkNotNull(categoriesBaseBinding7);
        categoriesBaseBinding7.categoriesRv.setLayoutManager(new LinearLayoutManager(getContext()));
        CategoriesBaseBinding categoriesBaseBinding8 = this.bi;
        Intrinsics.checkNotNull(categoriesBaseBinding8);
        RecyclerView recyclerView = categoriesBaseBinding8.categoriesRv;
        Intrinsics.checkNotNullExpressionValue(recyclerView, "bi.categoriesRv");
        // The adapter receives this fragment, which implements OnCategoryClickCallback, and the
        // RecyclerView it will serve.
        CategoryViewHolder categoryViewHolder = new CategoryViewHolder(this, recyclerView);
        // categoriesBaseBinding7 is still this.bi, so the adapter goes onto the same list
        // configured above.
        categoriesBaseBinding7.categoriesRv.setAdapter(categoryViewHolder);
        FunctionObserver functionObserver = new FunctionObserver(9, new ObserverFunction(this, 1));
        // The observer is tied to the view lifecycle owner, so it is removed when the fragment's
        // view is destroyed rather than when the fragment itself is.
        this.booksLiveData.observe(getViewLifecycleOwner(), functionObserver);
        // The observer is registered before the first request is sent.
        loadBooks();
    }

    /** A tapped card opens its category as the app opens one, from the full list of categories. */
    @Override
    public final void onCategoryClick(TopLevelCategory category) {
        InstrumentUtils.INSTANCE.openCategory(requireActivity(), category, new ActionSource(ActionSourceScreen.home_categories_full_list));
    }

    public final void loadBooks() {
        // page starts at 0, so the first request asks for page 1 and each later call moves one
        // page further.
        this.page++;
        Context context = MainApplication.appContext;
        Intrinsics.checkNotNull(context);
        ApiFactory.getSecondaryApi(context).getTopLevelCategoriesPaged(50, this.page).enqueue(new DispatchingCallback(this, 11));
    }
}
