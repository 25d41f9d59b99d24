/*
 * One listener serves the option pickers of several screens. eventType chooses which fragment
 * class target is cast to and what a picked StringDrawRes does there. On the audiobook library and
 * my-library screens the pick is cached on the view model, saved on the application IO scope under
 * a preference key, and the list is reloaded on the fragment's lifecycle scope. The writer-books,
 * category and search screens reload only when the pick differs from the current value, resetting
 * paging first. Any other eventType hands the pick to a chooser fragment, which then dismisses
 * itself.
 */
package app.audiobook.library;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwnerKt;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.touch.SelectionListener;

import app.help.StringDrawCallback;

import com.bellador.app.MainApplication;
import com.bellador.app.model.common.StringDrawRes;

import app.basefragment.BaseFragment;
import app.help.ChoseFromFragment;
import app.library.LibraryLoadCoroutine;
import app.library.LibraryViewModel;
import app.library.MyLibraryFragment;
import app.library.adapter2.LibraryBooksAdapter;
import app.audio.cache.AudioBookFeatureGate;
import app.books.WriterBooksFragment;
import app.category.SingleCategoryFragment;
import app.databinding2.LibraryListBinding;
import app.prefs.SaveAudioBookSortCoroutine;
import app.prefs.SaveLibrarySortCoroutine;
import app.search2.SearchContentFragment;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;

public final class SortOptionSelectionListener implements StringDrawCallback, SelectionListener, app.actions.ActionCallback {
    /**
     * Picks the branch in onStringDrawn. It must match target's class, or the cast in that branch
     * throws ClassCastException.
     */
    public final int eventType;
    public final BaseFragment target;

    public SortOptionSelectionListener(BaseFragment baseFragment, int eventType) {
        this.eventType = eventType;
        this.target = baseFragment;
    }

    @Override
    public void onStringDrawn(StringDrawRes stringDrawRes) {
        int eventType = this.eventType;
        BaseFragment baseFragment = this.target;
        switch (eventType) {
            case 0:
                AudioBookLibraryFragment audioBookLibraryFragment =
                        (AudioBookLibraryFragment) baseFragment;
                LibraryListBinding libraryListBinding = audioBookLibraryFragment.binding;
                // binding is set only by setupViews. A pick that arrives before then throws
                // instead of updating anything.
                if (libraryListBinding != null) {
                    libraryListBinding.title.setText(stringDrawRes.getString());
                    AudioBookLibraryViewModel sortState =
                            audioBookLibraryFragment.getSortState();
                    int selectedId = stringDrawRes.getId();
                    sortState.getClass();
                    // The id is stored on the view model at once. The persisted copy is written
                    // later by the IO coroutine below.
                    sortState.cachedSortMode = Integer.valueOf(selectedId);
                    Context context = MainApplication.appContext;
                    Intrinsics.checkNotNull(context);
                    int savedId = stringDrawRes.getId();
                    // The save runs on the application IO scope, so it is not cancelled if the
                    // fragment is destroyed right after the pick.
                    BuildersKt.launch(
                            MainApplication.ioScope,
                            EmptyCoroutineContext.INSTANCE,
                            CoroutineStart.DEFAULT,
                            new SaveAudioBookSortCoroutine(
                                    context, "audio_book_library_sort", savedId, null));
                    Integer sortOrder = Integer.valueOf(stringDrawRes.getId());
                    // Reloads with the picked order passed explicitly, where the launch in
                    // setupViews passes null.
                    BuildersKt.launch(
                            LifecycleOwnerKt.getLifecycleScope(audioBookLibraryFragment),
                            EmptyCoroutineContext.INSTANCE,
                            CoroutineStart.DEFAULT,
                            new ObserveLibraryContinuation(audioBookLibraryFragment, sortOrder, null));
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("bi");
                throw null;
            case 1:
                WriterBooksFragment writerBooksFragment = (WriterBooksFragment) baseFragment;
                // Only a sortId different from the current one triggers a reload. Picking the
                // current option again does nothing.
                if (writerBooksFragment.getViewModel().sortId != stringDrawRes.getId()) {
                    // The loader and adapter are cleared and page is reset to 0 before loadBooks,
                    // so the new order is fetched starting from its first page.
                    writerBooksFragment.loader = null;
                    writerBooksFragment.getBinding().booksList.setAdapter(null);
                    writerBooksFragment.getViewModel().page = 0;
                    writerBooksFragment.getViewModel().sortId = stringDrawRes.getId();
                    writerBooksFragment.getBinding().sortTitle.setText(stringDrawRes.getString());
                    writerBooksFragment.getViewModel().loadBooks();
                    return;
                }
                return;
            case 2:
                SingleCategoryFragment singleCategoryFragment =
                        (SingleCategoryFragment) baseFragment;
                // In this branch the picked id is compared against pageSize and written to it.
                // Repeating the current value is ignored.
                if (singleCategoryFragment.getViewModel().pageSize != stringDrawRes.getId()) {
                    singleCategoryFragment.setAdapter(null);
                    singleCategoryFragment.screenBinding.gridRecyclerView.setAdapter(null);
                    singleCategoryFragment.getViewModel().page = 0;
                    // The loading animation is made visible before the reload starts.
                    singleCategoryFragment.screenBinding.animationView.setVisibility(View.VISIBLE);
                    singleCategoryFragment.getViewModel().pageSize = stringDrawRes.getId();
                    singleCategoryFragment.screenBinding.subtitleText.setText(stringDrawRes.getString());
                    singleCategoryFragment.getViewModel().loadBooks();
                    return;
                }
                return;
            case 3:
                MyLibraryFragment myLibraryFragment = (MyLibraryFragment) baseFragment;
                // A fresh adapter is built from the view model's current sort type, loading flag
                // and local-books flag plus the audiobook feature gate. It is wired through
                // bindAdapterListeners before it replaces the old adapter.
                LibraryBooksAdapter libraryBooksAdapter =
                        new LibraryBooksAdapter(
                                myLibraryFragment.getViewModel().sortType,
                                myLibraryFragment.getViewModel().isLoading,
                                myLibraryFragment.getViewModel().isLocalBooks,
                                myLibraryFragment.recyclerView,
                                AudioBookFeatureGate.isAudioBookFeatureEnabled());
                myLibraryFragment.bindAdapterListeners(libraryBooksAdapter);
                myLibraryFragment.adapter = libraryBooksAdapter;
                RecyclerView recyclerView = myLibraryFragment.recyclerView;
                // recyclerView and orderByChanger are nullable fields, so each is updated only
                // when present.
                if (recyclerView != null) {
                    recyclerView.setAdapter(libraryBooksAdapter);
                }
                TextView textView = myLibraryFragment.orderByChanger;
                if (textView != null) {
                    textView.setText(stringDrawRes.getString());
                }
                LibraryViewModel viewModel = myLibraryFragment.getViewModel();
                int selectedOrder = stringDrawRes.getId();
                viewModel.getClass();
                viewModel.cachedSortOrder = Integer.valueOf(selectedOrder);
                Context libraryContext = MainApplication.appContext;
                Intrinsics.checkNotNull(libraryContext);
                // The boxed value just cached is read back for the save, so the view model and
                // storage get the same order.
                Integer cachedSortOrder = viewModel.cachedSortOrder;
                BuildersKt.launch(
                        MainApplication.ioScope,
                        EmptyCoroutineContext.INSTANCE,
                        CoroutineStart.DEFAULT,
                        new SaveLibrarySortCoroutine(libraryContext, "library_sort", cachedSortOrder, null));
                // The load coroutine runs on the fragment's lifecycle scope, so it is cancelled if
                // the fragment is destroyed before it finishes.
                BuildersKt.launch(
                        LifecycleOwnerKt.getLifecycleScope(myLibraryFragment),
                        EmptyCoroutineContext.INSTANCE,
                        CoroutineStart.DEFAULT,
                        new LibraryLoadCoroutine(myLibraryFragment, null));
                return;
            case 4:
                SearchContentFragment searchContentFragment = (SearchContentFragment) baseFragment;
                // Id 0 clears sortType to null. If sortType is already null, the method returns
                // early and no query runs.
                if (stringDrawRes.getId() == 0) {
                    if (searchContentFragment.getViewModel().sortType == null) {
                        return;
                    }
                    searchContentFragment.getViewModel().sortType = null;
                } else {
                    Integer selectedFilter = searchContentFragment.getViewModel().sortType;
                    int filterId = stringDrawRes.getId();
                    // A non-zero id equal to the current sortType is ignored. For example, current
                    // 3 and picked 3 returns early, while current null and picked 3 stores 3.
                    if (selectedFilter != null && selectedFilter.intValue() == filterId) {
                        return;
                    }
                    searchContentFragment.getViewModel().sortType = stringDrawRes.getId();
                }
                // After a change, the sort button text is updated and the header's current query
                // text is run again, with true as the second argument.
                searchContentFragment.bi.sortButton.setText(stringDrawRes.getString());
                searchContentFragment.handleQuery(
                        searchContentFragment.bi.searchHeader.getQueryText(), true);
                return;
            default:
                // The pick is stored on the chooser fragment before it animates out and dismisses
                // itself.
                ChoseFromFragment choseFromFragment = (ChoseFromFragment) baseFragment;
                choseFromFragment.drawRes = stringDrawRes;
                choseFromFragment.animateOutAndDismiss();
                return;
        }
    }
}
