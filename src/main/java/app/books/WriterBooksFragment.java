/*
 * Shows one author's or publisher's books as a paged list that can be sorted. onCreate copies the
 * owner id, owner kind and name from the fragment arguments into BooksViewModel. setupViews binds
 * the layout, applies the current sort option for that owner kind, asks for the first page and
 * observes the books event. checkLastPage compares the view model's page with a fetched page's
 * total to stop paging. showSortDialog puts that owner kind's sort options in a selection fragment
 * added over the activity content.
 */
package app.books;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.fragment.app.a_2;

import com.bellador.app.R;
import com.bellador.app.model.api.response.SortOption;
import com.bellador.app.model.api.response.content.BooksPaged;
import com.bellador.app.model.common.StringDrawRes;

import app.adapter3.BookListAdapter2;
import app.audiobook.library.SortOptionSelectionListener;
import app.basefragment.BaseFragment;
import app.aldarel.StartupHelper;
import app.callback.FunctionObserver;
import app.databinding2.BookSectionBinding;
import app.databinding2.ImageListBinding;
import app.help.ChoseFromFragment;
import kotlin.Lazy;
import app.pagination2.LoadMoreAdapter;
import app.persistence.MasterKeyHandle;
import app.persistence.ReaderUtils;
import app.runtime.DeferredProvider;
import app.runtime.DispatchingLambda;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.LazyKt;
import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;

public final class WriterBooksFragment extends BaseFragment {
    public static final int PAGE_START = 0;
    public ImageListBinding binding;
    /**
     * May be null: GridSpanSizeLookup returns 0 spans while it is unset, and checkLastPage hides
     * its footer only when it is set.
     */
    public BookListAdapter2 loader;
    /**
     * Created on the first getValue through a DeferredProvider, so every getViewModel call returns
     * the same BooksViewModel.
     */
    public final Lazy viewModel = LazyKt.lazy(new DeferredProvider(this, 28));

    /**
     * Returns true once the requested page has reached the total, for example page 3 of 3. For
     * page 2 of 3 it returns false and, only when isSorting is set, asks for the next page right
     * away.
     */
    public final boolean checkLastPage(BooksPaged booksPaged, boolean isSorting) {
        boolean isLastPage;
        if (getViewModel().page >= booksPaged.getTotalPages()) {
            isLastPage = true;
            // Any exception while hiding the footer is swallowed, so the last-page result is still
            // returned.
            try {
                LoadMoreAdapter loadMoreAdapter = this.loader;
                if(loadMoreAdapter != null)
                    loadMoreAdapter.hideFooter();
            } catch(Exception ignored) {}
        } else {
            isLastPage = false;
            if (isSorting) {
                getViewModel().loadBooks();
            }
        }
        return isLastPage;
    }

    public final ImageListBinding getBinding() {
        ImageListBinding imageListBinding = this.binding;
        if (imageListBinding != null) {
            return imageListBinding;
        }
        // binding is set only in setupViews, so calling this earlier throws with the property name
        // 'bi'.
        Intrinsics.throwUninitializedPropertyAccessException("bi");
        throw null;
    }

    public final int getHeaderHeight() {
        return 0;
    }

    @Override
    public final int getLayoutId() {
        return R.layout.fragment_writer_books;
    }

    @Override
    public final String getScreenName() {
        return null;
    }

    public final BooksViewModel getViewModel() {
        return (BooksViewModel) this.viewModel.getValue();
    }

    public final boolean isSearchEnabled() {
        return false;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requireArguments throws when the fragment has no arguments; a missing idArg gives 0
        // through getLong.
        getViewModel().ownerId = requireArguments().getLong("idArg");
        BooksViewModel viewModel = getViewModel();
        Parcelable parcelable = requireArguments().getParcelable("booksOwnerArg");
        // A missing booksOwnerArg fails here with NullPointerException, before loadBooks can hit
        // the uninitialized owner.
        Intrinsics.checkNotNull(parcelable);
        BookOwner bookOwner = (BookOwner) parcelable;
        viewModel.bookOwner = bookOwner;
        BooksViewModel viewModel2 = getViewModel();
        String string = requireArguments().getString("nameArg", "");
        if (string == null) {
            string = "";
        }
        viewModel2.bookName = string;
    }

    @Override
    public final void setupViews() {
        // The binding is then cast to BookSectionBinding, so the binding requireBinding returns
        // must be of that type.
        this.binding = (ImageListBinding) requireBinding();
        BookSectionBinding bi = (BookSectionBinding) this.getBinding();
        // Sets the fragment variable directly, marks the lowest dirty bit under the binding's
        // lock, then notifies and requests a rebind so the layout's expressions pick up the
        // fragment.
        bi.fragment = this;
        synchronized (bi) {
            bi.dirtyFlags |= 0b1;
        }
        bi.notifyChange();
        bi.requestRebind();
        SortOption sortOption = null;
        BookOwner bookOwner = getViewModel().bookOwner;
        if (bookOwner == null) {
            Intrinsics.throwUninitializedPropertyAccessException("bookOwner");
            throw null;
        }
        // Author (ordinal 0) and publisher (ordinal 1) each read the current option from their own
        // StartupHelper holder, and either holder may be null.
        int ordinal = bookOwner.ordinal();
        if (ordinal != 0) {
            if (ordinal != 1) {
                throw new NoWhenBranchMatchedException();
            }
            MasterKeyHandle publisherSortOptions = StartupHelper.publisherSortOptions;
            if (publisherSortOptions != null) {
                sortOption = (SortOption) publisherSortOptions.current;
            }
        } else {
            MasterKeyHandle authorSortOptions = StartupHelper.authorSortOptions;
            if (authorSortOptions != null) {
                sortOption = (SortOption) authorSortOptions.current;
            }
        }
        // With no current option, the view model keeps its sortId (1 by default) and the title
        // text is left as it is.
        if (sortOption != null) {
            getViewModel().sortId = sortOption.getId();
            getBinding().titleText.setText(sortOption.getName());
        }
        // The request is enqueued before observe is called; both run in this method on the main
        // thread, so observe runs before any answer can be set.
        getViewModel().loadBooks();
        getViewModel().books.observe(getViewLifecycleOwner(), new FunctionObserver(7, new DispatchingLambda(this, 28)));
    }

    public final void showSortDialog() {
        MasterKeyHandle masterKeyHandle;
        ArrayList<SortOption> _arr = null;
        androidx.fragment.app.FragmentTransaction _frag;
        SortOption option;
        ArrayList<StringDrawRes> _dr = new ArrayList<StringDrawRes>();
        BookOwner bookOwner = getViewModel().bookOwner;
        if (bookOwner == null) {
            Intrinsics.throwUninitializedPropertyAccessException("bookOwner");
            throw null;
        }
        int ordinal = bookOwner.ordinal();
        if (ordinal != 0) {
            if (ordinal != 1) {
                throw new NoWhenBranchMatchedException();
            }
            masterKeyHandle = StartupHelper.publisherSortOptions;
            if (masterKeyHandle != null) {
                _arr = (ArrayList<SortOption>)masterKeyHandle.items;
            }
        } else {
            masterKeyHandle = StartupHelper.authorSortOptions;
            if (masterKeyHandle != null) {
                _arr = (ArrayList<SortOption>)masterKeyHandle.items;
            }
        }
        // With no holder or no items for the owner kind, nothing is shown.
        if (_arr != null) {
            Iterator it = _arr.iterator();
            while (it.hasNext()) {
                option = (SortOption)it.next();
                // Each option becomes a StringDrawRes of its id and name, kept in list order.
                _dr.add(new StringDrawRes(option.getId(), option.getName()));
            }
            // The selection listener goes into a static field on ChoseFromFragment before that
            // fragment is created, and stays there until it is replaced.
            ChoseFromFragment.sharedInstance = new SortOptionSelectionListener(this, 1);
            _frag = ReaderUtils.beginTransaction(this.requireActivity());
            // beginTransaction may return null; then no dialog is added, although the listener has
            // already been set.
            if (_frag != null) {
                String str = this.getString(R.string.order_by);
                Intrinsics.checkNotNullExpressionValue(str, "getString(R.string.order_by)");
                // Adds the chooser over android.R.id.content with the option list, the order-by
                // title and the current sortId; commitAllowingStateLoss lets this commit even
                // after state has been saved.
                _frag.add(android.R.id.content, app.help.ChoseFromFragment.newInstance(_dr, false, str, getViewModel().sortId), null);
                _frag.commitAllowingStateLoss();
            }
        }
    }

}
