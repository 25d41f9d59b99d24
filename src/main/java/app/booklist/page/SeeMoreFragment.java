/*
 * Shows one book list page by page. onCreate reads the list id, title and open source from the
 * fragment arguments. setupViews binds the views, sets the header title and back handler, requests
 * the first page and observes bookListLiveData with a BookListResponseHandler. Each loadNextPage
 * call enqueues getListBooks for listId, pageSize and the next page number, and the response goes
 * to a DispatchingCallback built with this fragment. onCreate must run before setupViews, because
 * the request and the header use the values it stores.
 */
package app.booklist.page;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;

import app.adapter3.BookListAdapter;
import app.basefragment.BaseFragment;
import app.callback.DispatchingCallback;
import app.callback.FunctionObserver;
import app.databinding2.FragmentSeeMoreBinding;
import app.ui.util.BackActionListener;
import app.livedata.SingleLiveEvent;
import app.network.ApiFactory;
import app.parcel.ActionSource;
import kotlin.jvm.internal.Intrinsics;

import com.bellador.app.MainApplication;
import com.bellador.app.R;
import com.bumptech.glide.f_2;

public final class SeeMoreFragment extends BaseFragment implements BackActionListener {
    public static final int DEFAULT_PAGE = 0;
    public BookListAdapter adapter;
    public FragmentSeeMoreBinding binding;
    public ActionSource listOpenSource;
    /**
     * Last requested page number; 0 means nothing has been requested yet.
     */
    public int page;
    public boolean isLoading;
    public final SingleLiveEvent bookListLiveData = new SingleLiveEvent();
    /**
     * Sent as the page size on every request, so each page asks for 20 books.
     */
    public final int pageSize = 20;
    /**
     * Stays 0 until onCreate reads LIST_ID, and is also 0 when that argument is absent.
     */
    public long listId = 0;
    public String title = "";

    public final BookListAdapter getAdapter() {
        return this.adapter;
    }

    public final void setAdapter(BookListAdapter adapter) {
        this.adapter = adapter;
    }

    public final String getTitle() {
        return this.title;
    }

    public final void setTitle(String title) {
        this.title = title;
    }

    public final FragmentSeeMoreBinding getBinding() {
        // Reading the binding before setupViews assigns it throws
        // UninitializedPropertyAccessException instead of returning null.
        FragmentSeeMoreBinding globalBarBinding2 = this.binding;
        if (globalBarBinding2 != null) {
            return globalBarBinding2;
        }
        Intrinsics.throwUninitializedPropertyAccessException("bi");
        throw null;
    }

    @Override
    public final int getLayoutId() {
        return R.layout.fragment_see_more;
    }

    // Requests the next page of the list; the first request shows the loading state
    public final void loadNextPage() {
        if (this.page == 0) {
            showLoading(true);
        }
        // Incremented before the request, so the first call asks for page 1 and a second call asks
        // for page 2.
        this.page++;
        Context context = MainApplication.appContext;
        // Throws if the application context has not been set yet.
        Intrinsics.checkNotNull(context);
        ApiFactory.getDefaultApi(context).getListBooks(this.listId, this.pageSize, this.page).enqueue(new DispatchingCallback(this, 10));
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // A missing LIST_ID falls back to 0.
        this.listId = requireArguments().getLong("LIST_ID", 0L);
        String string2 = requireArguments().getString("TITLE_ARG");
        // An absent title becomes an empty string, so setTitle below never receives null.
        if (string2 == null) {
            string2 = "";
        }
        this.title = string2;
        requireArguments().getString("DESC_ARG");
        Parcelable parcelable = requireArguments().getParcelable("listOpenSourceArg");
        // The open source argument is required: its absence throws here, and any other Parcelable
        // type fails the cast on the next line.
        Intrinsics.checkNotNull(parcelable);
        this.listOpenSource = (ActionSource) parcelable;
    }

    @Override
    public final void onResume() {
        super.onResume();
        f_2.l(this, 0, 3);
    }

    @Override
    public final void setupViews() {
        // Must come before the getBinding calls below, which throw while the binding is unset.
        this.binding = (FragmentSeeMoreBinding) requireBinding();
        getBinding().globalBar.setTitle(this.title);
        getBinding().globalBar.setOnHeaderBack(this);
        // The first page is requested before the observer is attached; the observer is tied to the
        // view lifecycle owner, so it stops when the view is destroyed.
        loadNextPage();
        FunctionObserver functionObserver = new FunctionObserver(8, new BookListResponseHandler(this, 0));
        this.bookListLiveData.observe(getViewLifecycleOwner(), functionObserver);
    }

    @Override
    public final String getScreenName() {
        return null;
    }

    public final int getStatusBarColor() {
        return 0;
    }

    public final boolean isFullScreen() {
        return false;
    }
}
