/*
 * Shows one list of a user's library in a RecyclerView, and offers a sort control only for list 3.
 * onCreate copies the fragment arguments into LibraryViewModel. onCreateView binds the views,
 * starts collectLibraryBooks on the view lifecycle scope and then calls setupList. For list 3,
 * setupList builds the adapter at once and launches LibraryLoadCoroutine; for other lists it
 * resets paging and asks the view model for a page. Pages reach onItemsLoaded, which builds the
 * adapter on a first page and appends later ones. LoadMoreAction, RefreshListener and
 * SortClickListener call back into loadMore, the paging state and showSortDialog.
 */
package app.library;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwnerKt;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.audio.cache.AudioBookFeatureGate;
import app.audiobook.library.SortOptionSelectionListener;
import app.basefragment.BaseFragment;
import app.aldarel.AldaRelTimeUpdater;
import app.aldarel.StartupHelper;
import app.account.UserSessionManager;
import app.callbacks3.IndexedCallback;
import app.help.ChoseFromFragment;
import app.library.adapter2.LibraryBooksAdapter;
import app.pagination2.LoadMoreAdapter;
import app.persistence.ReaderUtils;
import app.text2.ItemSpacing;

import com.bellador.app.MainApplication;
import com.bellador.app.R;
import com.bellador.app.model.common.AppUser;
import com.bellador.app.model.common.events.BelladorGlobalEvents;
import com.bellador.app.model.common.events.BelladorMessageEvent;
import com.bellador.app.ui.custom_view.library.MyLibraryEmptyReadListView;
import com.airbnb.lottie.LottieAnimationView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;

import sl.AdjustManager;
import kotlin.Lazy;
import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;
import kotlin.jvm.internal.Intrinsics;
import xy.AppLogger;

public final class MyLibraryFragment extends BaseFragment {

    /** The list listId (3 = the whole library) of user userId, of electronic books or not. */
    public static MyLibraryFragment newInstance(int listId, long userId, boolean isElectronicLibrary) {
        MyLibraryFragment fragment = new MyLibraryFragment();
        Bundle args = new Bundle();
        // These three keys are read back in onCreate; a key renamed on only one side makes Bundle
        // return its default (0, 0L or false).
        args.putInt("listIdArg", listId);
        args.putLong("userIdArg", userId);
        args.putBoolean("isElectronicLibraryArg", isElectronicLibrary);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Null until a first page is built, and reset to null by setupList, RefreshListener and
     * onDestroyView, so the next onItemsLoaded treats its result as a first page.
     */
    public LibraryBooksAdapter adapter;

    public static final int DEFAULT_VALUE = 0;

    /**
     * Created on the first getViewModel call through LibraryViewModelInit with argument 2.
     */
    public final Lazy viewModel = AdjustManager.lazy(new LibraryViewModelInit(this, 2));

    public TextView orderByChanger;

    public MyLibraryEmptyReadListView emptyView;

    public RecyclerView recyclerView;

    /**
     * When the view model has no pending load, z chooses between requesting the next page (true)
     * and doing nothing (false). When a load is pending, the footer is hidden instead, and any
     * exception from doing so is ignored.
     */
    public void loadMore(boolean z) {
        if (!getViewModel().pendingLoad) {
            if (z) {
                getViewModel().loadNextPage();
                return;
            }
            return;
        }
        try {
            LoadMoreAdapter currentAdapter = this.adapter;
            if (currentAdapter != null) {
                currentAdapter.hideFooter();
            }
        } catch (Exception e) {
        }
    }

    public LottieAnimationView loader;

    public SwipeRefreshLayout refreshLayout;

    /**
     * Does nothing once the view is gone (recyclerView null). A first page (adapter null) builds a
     * LibraryBooksAdapter from sortType, isLoading, isLocalBooks and the audiobook feature gate. A
     * later non-empty page is appended. A later empty page hides the footer, ending paging.
     */
    public static final void onItemsLoaded(MyLibraryFragment myLibraryFragment, ArrayList arrayList) {
        if (myLibraryFragment.recyclerView != null) {
            SwipeRefreshLayout swipeRefreshLayout = myLibraryFragment.refreshLayout;
            if (swipeRefreshLayout != null) {
                // Each delivered result stops the pull-to-refresh spinner, whichever branch
                // follows.
                swipeRefreshLayout.setRefreshing(false);
            }
            if (myLibraryFragment.adapter == null) {
                int i = myLibraryFragment.getViewModel().sortType;
                boolean z = myLibraryFragment.getViewModel().isLoading;
                boolean z2 = myLibraryFragment.getViewModel().isLocalBooks;
                RecyclerView recyclerView = myLibraryFragment.recyclerView;
                boolean z3 = AudioBookFeatureGate.isAudioBookFeatureEnabled();

                LibraryBooksAdapter newAdapter = new LibraryBooksAdapter(i, z, z2, recyclerView, z3);
                // Listeners are bound before the adapter is stored and attached, so no item can be
                // shown without its callbacks.
                myLibraryFragment.bindAdapterListeners(newAdapter);
                myLibraryFragment.adapter = newAdapter;
                
                LinearLayoutManager layoutManager = new LinearLayoutManager(myLibraryFragment.getContext());
                RecyclerView recyclerView2 = myLibraryFragment.recyclerView;
                if (recyclerView2 != null) {
                    recyclerView2.setLayoutManager(layoutManager);
                }
                RecyclerView recyclerView3 = myLibraryFragment.recyclerView;
                if (recyclerView3 != null) {
                    recyclerView3.setAdapter(myLibraryFragment.adapter);
                }
                LibraryBooksAdapter booksAdapter = myLibraryFragment.adapter;
                if (booksAdapter != null) {
                    // This mode-0 hook is replaced by a mode-1 LoadMoreAction after setItems; both
                    // modes run loadMore(true).
                    booksAdapter.disposable = new LoadMoreAction(myLibraryFragment, arrayList, 0);
                }
                // The footer is inflated against recyclerView for its layout params but not
                // attached (false); the adapter places it through showFooter.
                View inflate = LayoutInflater.from(myLibraryFragment.requireActivity()).inflate(R.layout.load_more_footer, (ViewGroup) myLibraryFragment.recyclerView, false);
                LoadMoreAdapter footerAdapter = myLibraryFragment.adapter;
                if (footerAdapter != null) {
                    footerAdapter.showFooter(inflate);
                }
                LoadMoreAdapter itemsAdapter = myLibraryFragment.adapter;
                if (itemsAdapter != null) {
                    itemsAdapter.setItems(arrayList);
                }
                LibraryBooksAdapter currentAdapter = myLibraryFragment.adapter;
                if (currentAdapter != null) {
                    currentAdapter.released = false;
                }
                if (currentAdapter != null) {
                    currentAdapter.disposable = new LoadMoreAction(myLibraryFragment, arrayList, 1);
                }
                // An empty first page hides the footer at once, so no loading row is left under an
                // empty list.
                if (arrayList.isEmpty()) {
                    LoadMoreAdapter emptyAdapter = myLibraryFragment.adapter;
                    if (emptyAdapter != null) {
                        emptyAdapter.hideFooter();
                    }
                }
                arrayList.size();
                // With false this never starts a page; it only hides the footer while a load is
                // still pending.
                myLibraryFragment.loadMore(false);
            } else if (!arrayList.isEmpty()) {
                LoadMoreAdapter appendAdapter = myLibraryFragment.adapter;
                if (appendAdapter != null) {
                    appendAdapter.addItems(arrayList);
                }
                LibraryBooksAdapter booksAdapter = myLibraryFragment.adapter;
                if (booksAdapter != null) {
                    booksAdapter.released = false;
                }
            } else {
                LoadMoreAdapter endAdapter = myLibraryFragment.adapter;
                if (endAdapter != null) {
                    endAdapter.hideFooter();
                }
            }
            
        }
    }

    public final LibraryViewModel getViewModel() {
        return (LibraryViewModel) viewModel.getValue();
    }

    /**
     * Every new LibraryBooksAdapter must pass through here, as both construction sites do, or long
     * clicks, selection changes and book clicks do nothing.
     */
    public final void bindAdapterListeners(LibraryBooksAdapter booksAdapter) {
        booksAdapter.onItemLongClick = new LibraryDataObserver(this, 0);
        booksAdapter.onSelectionChanged = (kotlin.jvm.functions.Function0) new LibraryViewModelInit(this, 0);
        booksAdapter.onBookClick = (kotlin.jvm.functions.Function2) new IndexedCallback(4, this, booksAdapter);
    }

    /**
     * Hides the empty view first. List 3 gets a fresh adapter attached at once, and
     * LibraryLoadCoroutine fills it on the fragment's lifecycle scope. Other lists drop the
     * adapter and restart at page 0, so onItemsLoaded rebuilds the adapter from the next result.
     */
    public final void setupList() {
        View view = this.emptyView;
        if (view != null) {
            view.setVisibility(View.GONE);
        }
        if (getViewModel().sortType == 3) {
            LibraryBooksAdapter newAdapter = new LibraryBooksAdapter(getViewModel().sortType, getViewModel().isLoading, getViewModel().isLocalBooks, this.recyclerView, AudioBookFeatureGate.isAudioBookFeatureEnabled());
            bindAdapterListeners(newAdapter);
            this.adapter = newAdapter;
            RecyclerView recyclerView = this.recyclerView;
            if (recyclerView != null) {
                recyclerView.setAdapter(newAdapter);
            }
            BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LibraryLoadCoroutine(this, null));
            return;
        }
        this.adapter = null;
        getViewModel().currentPage = 0;
        getViewModel().loadNextPage();
    }

    public final void showSortDialog() {
        // The shared listener is set before the dialog is added, so the chosen option reaches a
        // SortOptionSelectionListener bound to this fragment.
        ChoseFromFragment.sharedInstance = new SortOptionSelectionListener(this, 3);
        androidx.fragment.app.FragmentTransaction transaction = ReaderUtils.beginTransaction(requireActivity());
        if (transaction != null) {
            ArrayList arrayList = getViewModel().sortOptions();
            String string = getString(R.string.order_by);
            Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.order_by)");
            Integer num = getViewModel().cachedSortOrder;
            // Preselects cachedSortOrder, or 0 when none is cached. No dialog appears if
            // beginTransaction returns null.
            transaction.add(android.R.id.content, app.help.ChoseFromFragment.newInstance(arrayList, false, string, num != null ? num.intValue() : 0), (String) null);
            // commitAllowingStateLoss lets the dialog be added even after the activity has saved
            // its state.
            transaction.commitAllowingStateLoss();
        }
    }

    @Override
    public final String getScreenName() {
        return null;
    }

    /**
     * Shows the empty view only when both the given list and the adapter's items are empty; a
     * missing adapter or item list counts as empty. An empty list with 3 items already in the
     * adapter keeps the view hidden.
     */
    public final void updateEmptyView(List list) {
        LoadMoreAdapter currentAdapter = this.adapter;
        Collection items = currentAdapter != null ? currentAdapter.items : null;
        boolean z = list.isEmpty() && (items == null || items.isEmpty());
        if (z) {
            View view = this.emptyView;
            if (view != null) {
                view.setVisibility(View.VISIBLE);
            }
        } else {
            View view2 = this.emptyView;
            if (view2 != null) {
                view2.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Hides and stops the loader when z is true, otherwise shows and plays it.
     */
    public final void setLoaderVisible(boolean z) {
        LottieAnimationView lottieAnimationView = this.loader;
        if (lottieAnimationView != null) {
            if (z) {
                lottieAnimationView.setVisibility(View.GONE);
                lottieAnimationView.cancelAnimation();
                return;
            }
            lottieAnimationView.setVisibility(View.VISIBLE);
            lottieAnimationView.playAnimation();
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The later branches on sortType == 3 and the page requests all depend on these copied
        // argument values.
        getViewModel().sortType = requireArguments().getInt("listIdArg");
        getViewModel().categoryId = requireArguments().getLong("userIdArg");
        getViewModel().isLocalBooks = requireArguments().getBoolean("isElectronicLibraryArg");
        LibraryViewModel viewModel = getViewModel();
        UserSessionManager userSessionManager = UserSessionManager.instance;
        AppUser belladorProfileStorageManager;
        belladorProfileStorageManager = UserSessionManager.instance.loadUser();

        // isLoading becomes true only when a stored user exists, has a non-null id, and that id
        // equals the userId argument; the value is passed to each new LibraryBooksAdapter.
        boolean z = false;
        if (belladorProfileStorageManager != null) {
            long j = getViewModel().categoryId;
            Long id = belladorProfileStorageManager.getId();
            if (id != null && j == id.longValue()) {
                z = true;
            }
        }
        viewModel.isLoading = z;
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        super.onCreateView(layoutInflater, viewGroup, bundle);
        View inflate = layoutInflater.inflate(R.layout.my_library_fragment_tabs, viewGroup, false);
        // Launched on the view lifecycle owner's scope, so collection stops when the view is
        // destroyed rather than when the fragment is.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(getViewLifecycleOwner()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (s, c) -> LibraryBooksCollectorKt.collectLibraryBooks(this, (kotlin.coroutines.Continuation) c));
        Intrinsics.checkNotNullExpressionValue(inflate, "root");
        this.emptyView = (MyLibraryEmptyReadListView) inflate.findViewById(R.id.emptyView);
        this.loader = (LottieAnimationView) inflate.findViewById(R.id.loader);
        SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) inflate.findViewById(R.id.refresh_layout);
        this.refreshLayout = swipeRefreshLayout;
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setOnRefreshListener(new RefreshListener(this, 0));
        }
        RecyclerView recyclerView2 = (RecyclerView) inflate.findViewById(R.id.myLibraryView);
        this.recyclerView = recyclerView2;
        if (recyclerView2 != null) {
            recyclerView2.addItemDecoration(new ItemSpacing(6, true));
        }
        this.orderByChanger = (TextView) inflate.findViewById(R.id.orderByChanger);
        View findViewById = inflate.findViewById(R.id.order_by_label);
        ImageView imageView = (ImageView) inflate.findViewById(R.id.arrow);
        // Only list 3 shows the label, the current-order text and the arrow, and all three open
        // the same sort dialog.
        if (getViewModel().sortType == 3) {
            findViewById.setVisibility(View.VISIBLE);
            View view = this.orderByChanger;
            if (view != null) {
                view.setVisibility(View.VISIBLE);
            }
            imageView.setVisibility(View.VISIBLE);
            findViewById.setOnClickListener(new SortClickListener(this, 0));
            View view2 = this.orderByChanger;
            if (view2 != null) {
                view2.setOnClickListener(new SortClickListener(this, 1));
            }
            imageView.setOnClickListener(new SortClickListener(this, 2));
        } else {
            findViewById.setVisibility(View.GONE);
            View view3 = this.orderByChanger;
            if (view3 != null) {
                view3.setVisibility(View.GONE);
            }
            imageView.setVisibility(View.GONE);
        }
        // Runs after recyclerView is bound, because list 3 attaches its adapter to it right away.
        setupList();
        return inflate;
    }

    @Override
    public final void onDestroyView() {
        // Detaching the adapter and clearing view references makes the next onItemsLoaded rebuild
        // the adapter, and makes setLoaderVisible and updateEmptyView skip their work until a new
        // view exists.
        this.adapter = null;
        RecyclerView recyclerView = this.recyclerView;
        if (recyclerView != null) {
            recyclerView.setAdapter(null);
        }
        this.loader = null;
        this.emptyView = null;
        super.onDestroyView();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onMessageEvent(BelladorMessageEvent belladorMessageEvent) {
        Intrinsics.checkNotNullParameter(belladorMessageEvent, "event");
        AppLogger.logger.debug("asdasd   " + belladorMessageEvent);
        // ThreadMode.MAIN delivers this on the main thread. Only lists other than 3 reload on
        // updateMyLibraryView.
        if (belladorMessageEvent.getEvent() == BelladorGlobalEvents.updateMyLibraryView && getViewModel().sortType != 3) {
            setupList();
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // For list 3, while StartupHelper.configLoaded is false, every resume launches an
        // AldaRelTimeUpdater on MainApplication.ioScope; checkNotNull throws if appContext is
        // null.
        if (getViewModel().sortType == 3 && !StartupHelper.configLoaded) {
            getViewModel().getClass();
            Context appContext = MainApplication.appContext;
            Intrinsics.checkNotNull(appContext);
            BuildersKt.launch(MainApplication.ioScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (s, c) -> new AldaRelTimeUpdater(appContext, false).run((kotlin.coroutines.Continuation) c));
        }
    }

    @Override
    public final void onStart() {
        super.onStart();
        try {
            // EventBus throws if this subscriber is already registered, which can happen because
            // onStart may run several times before onDestroy unregisters; the exception is
            // ignored.
            EventBus.getDefault().register(this);
        } catch (Exception e) {
        }
    }

    @Override
    public final void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public final int getLayoutId() {
        // Returns the same layout that onCreateView inflates.
        return R.layout.my_library_fragment_tabs;
    }

    @Override
    public final void setupViews() {
    }

    public final int getTitleResId() {
        return 0;
    }

    public final boolean isToolbarVisible() {
        return false;
    }
}
