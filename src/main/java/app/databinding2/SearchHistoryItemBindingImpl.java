/*
 * Binds one search history row and turns taps into actions on the bound SearchHistoryViewHolder.
 * The constructor stores the three child views, then invalidateAll() sets the dirty flags and asks
 * for a rebind. The next executeBindings() attaches three ClickCallback objects whose ids route to
 * onCallback(). The icon and the query text both reapply the saved search. The delete icon sends a
 * delete request for the entry's id through ApiFactory and then reports the row's position through
 * the holder's onSearch function.
 */
package app.databinding2;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bellador.app.MainApplication;
import com.bellador.app.model.api.response.content.SearchHistory;
import app.databinding.listeners.ClickCallback;
import app.databinding.listeners.ClickListener;
import app.network.ApiFactory;
import app.search2.SearchResultCallback;
import app.search2.SearchContentFragment;
import app.search2.SearchViewModel;
import app.ui.viewholder.SearchHistoryViewHolder;
import kotlin.jvm.internal.Intrinsics;

public final class SearchHistoryItemBindingImpl extends SearchHistoryItemBinding implements ClickListener {

    public final ClickCallback queryTextClick;

    public final ClickCallback deleteImageClick;

    public final ClickCallback iconImageClick;

    public long dirtyFlags;

    public SearchHistoryItemBindingImpl(View view) {
        this(view, mapBindings(view, 4, null, null));
    }

    private SearchHistoryItemBindingImpl(View view, Object[] bindings) {
        // No id table is used. Slot 0 is the root ConstraintLayout, 1 is iconImage, 2 is queryText
        // and 3 is deleteImage.
        super(null, view, (ImageView) bindings[3], (ImageView) bindings[1], (TextView) bindings[2]);
        this.dirtyFlags = -1;
        this.deleteImage.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.iconImage.setTag(null);
        this.queryText.setTag(null);
        setRootTag(view);
        // Ids by view: 1 for iconImage, 2 for queryText, 3 for deleteImage.
        queryTextClick = new ClickCallback(this, 2, 0);
        deleteImageClick = new ClickCallback(this, 3, 0);
        iconImageClick = new ClickCallback(this, 1, 0);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // The listeners are attached only when bit 2 is set, which the constructor's -1 and invalidateAll()
        // both provide.
        if ((flags & 2) != 0) {
            this.deleteImage.setOnClickListener(deleteImageClick);
            this.iconImage.setOnClickListener(iconImageClick);
            this.queryText.setOnClickListener(queryTextClick);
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
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final void onCallback(int callbackId) {
        SearchHistoryViewHolder viewHolder;
        // Ids 1 and 2 run the same action, so tapping the icon or the text behaves the same.
        if (callbackId == 1) {
            SearchHistoryViewHolder viewHolder2 = this.viewHolder;
            if (viewHolder2 != null) {
                viewHolder2.applySearchHistory();
            }
        } else if (callbackId == 2) {
            SearchHistoryViewHolder viewHolder3 = this.viewHolder;
            if (viewHolder3 != null) {
                viewHolder3.applySearchHistory();
            }
        } else if (callbackId == 3 && (viewHolder = this.viewHolder) != null) {
            SearchHistory searchHistory = viewHolder.searchHistory;
            // A holder whose searchHistory was never set throws
            // UninitializedPropertyAccessException instead of deleting.
            if (searchHistory == null) {
                Intrinsics.throwUninitializedPropertyAccessException("searchHistory");
                throw null;
            } else if (searchHistory.getId() != -1) {
                SearchHistory searchHistory2 = viewHolder.searchHistory;
                if (searchHistory2 != null) {
                    // listener must be a SearchContentFragment, or this cast throws. The
                    // getClass() call throws NullPointerException when getViewModel() returned
                    // null, before any request is built.
                    SearchViewModel viewModel = ((SearchContentFragment) viewHolder.listener).getViewModel();
                    viewModel.getClass();
                    Context context = MainApplication.appContext;
                    Intrinsics.checkNotNull(context);
                    // SearchResultCallback receives the view model and mode 0 and handles the
                    // server's reply.
                    ApiFactory.getDefaultApi(context).deleteSearchHistory(searchHistory2.getId()).enqueue(new SearchResultCallback(viewModel, 0));
                    // The position is read at click time from getLayoutPosition. onSearch is
                    // called here directly, not from SearchResultCallback.
                    Integer position = viewHolder.getLayoutPosition();
                    // The position is boxed into an Integer for onSearch.invoke.
                    viewHolder.onSearch.invoke(position);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("searchHistory");
                    throw null;
                }
            }
        }
    }

}
