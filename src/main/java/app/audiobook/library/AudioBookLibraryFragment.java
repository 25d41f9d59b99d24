/*
 * Shows the audiobook library list. setupViews wires the list adapter's item-click, delete-confirm
 * and book-click callbacks, then starts two coroutines: one on the fragment's lifecycle scope and
 * one on its view lifecycle scope. The adapter and the sort-state view model sit in kotlin.Lazy
 * fields and are resolved on first use through getAdapter and getSortState. Each onResume starts a
 * sync task on the application IO scope unless StartupHelper marks a sync as already running.
 */
package app.audiobook.library;

import androidx.lifecycle.LifecycleOwnerKt;

import com.bellador.app.MainApplication;
import com.bellador.app.R;

import app.audiobook3.InitialSyncTask;
import app.library.ui.MyLibraryAdapter;
import app.basefragment.BaseFragment;
import app.aldarel.StartupHelper;
import app.callbacks3.ConfirmDeleteListener;
import app.databinding2.LibraryListBinding;
import app.player.ui.ClickDispatcher;
import app.runtime.DeferredProvider;

import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;

public final class AudioBookLibraryFragment extends BaseFragment {
    public static final int DEFAULT_SORT_ORDER;
    public final kotlin.Lazy adapterLazy;
    /**
     * Set in setupViews; SortOptionSelectionListener reads it and throws if it is still null, so a
     * sort pick must not arrive before setupViews has run.
     */
    public LibraryListBinding binding;
    public final kotlin.Lazy sortStateLazy;

    static {
        DEFAULT_SORT_ORDER = 0;
    }

    public AudioBookLibraryFragment() {
        // Held as a kotlin.Lazy, so the view model is obtained only when getSortState first calls
        // getValue.
        this.sortStateLazy = sl.a_2.P(new DeferredProvider(this, 21));
        this.adapterLazy =
                sl.a_2.P(LibraryFactoryLambda.ADAPTER_FACTORY);
    }

    @Override
    public final int getLayoutId() {
        return R.layout.fragment_audio_book_library;
    }

    @Override
    public final String getScreenName() {
        return null;
    }

    @Override
    public final int getMenuRes() {
        return 0;
    }

    public final boolean shouldShowBackButton() {
        return false;
    }

    @Override
    public final void setupViews() {
        LibraryListBinding libraryListBinding = (LibraryListBinding) requireBinding();
        this.binding = libraryListBinding;
        MyLibraryAdapter skyContinueAdapter =
                getAdapter();
        AudioBookClickHandler clickHandler = new AudioBookClickHandler(this, 0);
        // getClass() is only a null check on the adapter before its callback fields are assigned.
        skyContinueAdapter.getClass();
        skyContinueAdapter.onItemClick = clickHandler;
        skyContinueAdapter.onConfirmDelete =
                new ConfirmDeleteListener(
                        2,
                        this,
                        libraryListBinding);
        skyContinueAdapter.onBookClick = new AudioBookClickHandler(this, 1);
        libraryListBinding.list.setAdapter(skyContinueAdapter);
        ClickDispatcher clickDispatcher =
                new ClickDispatcher(this, 23);
        libraryListBinding.root.setOnClickListener(clickDispatcher);
        // This launch passes no sort order. SortOptionSelectionListener launches the same
        // continuation again with the chosen order.
        BuildersKt.launch(
                LifecycleOwnerKt.getLifecycleScope(this),
                EmptyCoroutineContext.INSTANCE,
                CoroutineStart.DEFAULT,
                new ObserveLibraryContinuation(this, null, null));
        // Tied to the view lifecycle owner, so this collection is cancelled when the view is
        // destroyed rather than when the fragment is.
        BuildersKt.launch(
                LifecycleOwnerKt.getLifecycleScope(getViewLifecycleOwner()),
                EmptyCoroutineContext.INSTANCE,
                CoroutineStart.DEFAULT,
                new CollectSortStateContinuation(this, null));
    }

    public final MyLibraryAdapter getAdapter() {
        return (MyLibraryAdapter) this.adapterLazy.getValue();
    }

    public final AudioBookLibraryViewModel getSortState() {
        return (AudioBookLibraryViewModel) this.sortStateLazy.getValue();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // A static flag guards the launch, so no second sync is started while one is marked
        // running.
        if (!StartupHelper.syncInProgress) {
            getSortState().getClass();
            LibraryFactoryLambda defaultFactory =
                    LibraryFactoryLambda.DEFAULT_FACTORY;
            // Runs on the application IO scope instead of a lifecycle scope, so the sync is not
            // cancelled when this fragment goes away. DEFAULT_FACTORY is handed to the task as a
            // Function0.
            BuildersKt.launch(
                    MainApplication.ioScope,
                    EmptyCoroutineContext.INSTANCE,
                    CoroutineStart.DEFAULT,
                    (kotlin.jvm.functions.Function2) (scope, c) -> InitialSyncTask.INSTANCE.run((kotlin.jvm.functions.Function0) defaultFactory, (kotlin.coroutines.Continuation) c));
        }
    }
}
