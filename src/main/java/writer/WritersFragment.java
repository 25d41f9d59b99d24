/*
 * Pages through the writers of one publisher, whose id comes from idArg. setupViews stores the
 * binding, requests page 1 and observes writersState. isLastPage then either hides the load-more
 * footer or requests more. It follows the same paging rules as WriterQuotesFragment, with its own
 * page counter.
 */
package writer;

import android.content.Context;
import android.os.Bundle;

import app.basefragment.BaseFragment;
import app.callback.DispatchingCallback;
import app.callback.FunctionObserver;
import app.databinding2.WritersBaseBinding;
import app.livedata.SingleLiveEvent;
import app.network.ApiFactory;
import app.pagination2.LoadMoreAdapter;
import app.runtime.DispatchingLambda;
import app.ui.pager.WriterAdapter;

import com.bellador.app.MainApplication;
import com.bellador.app.R;
import com.bellador.app.model.api.response.publisher.PaginatedWriters;

import stdlib.Intrinsics;

public final class WritersFragment extends BaseFragment {
    public static final int INITIAL_PAGE;

    public WritersBaseBinding binding57;
    /**
     * Used only to hide its footer once the last page is reached; null is tolerated.
     */
    public WriterAdapter loader;
    /**
     * Pages requested so far, incremented before each request and never reset.
     */
    public int page;
    public long writerId;
    public final SingleLiveEvent<WritersResult> writersState;

    static {
        INITIAL_PAGE = 0;
    }

    public WritersFragment() {
        SingleLiveEvent<WritersResult> event = new SingleLiveEvent<>();
        this.writersState = event;
    }

    public final int getEmptyTextRes() {
        return 0;
    }

    public final boolean hasToolbar() {
        return false;
    }

    @Override
    public final int getLayoutId() {
        return R.layout.fragment_publisher_writers;
    }

    @Override
    public final String getScreenName() {
        return null;
    }

    @Override
    public final void setupViews() {
        WritersBaseBinding binding = (WritersBaseBinding) requireBinding();

        binding57 = binding;

        loadNextPage();

        DispatchingLambda callback = new DispatchingLambda(this, 26);
        FunctionObserver function = new FunctionObserver(5, callback);

        writersState.observe(getViewLifecycleOwner(), function);
    }

    /**
     * Returns true when page is at or beyond pagesCount, for example page 4 of 4. Otherwise it
     * loads the next page only if loadMore is true, and returns false.
     */
    public final boolean isLastPage(PaginatedWriters writers, boolean loadMore) {
        boolean result = false;

        if (this.page >= writers.getPagesCount()) {
            try {
                LoadMoreAdapter adapter = loader;
                if (adapter != null) {
                    adapter.hideFooter();
                }
            } catch (Exception ignored) {
            }
            result = true;
        } else if (loadMore) {
            loadNextPage();
        }

        return result;
    }

    public final void loadNextPage() {
        page += 1;
        Context context = MainApplication.appContext;
        Intrinsics.checkNotNull(context);
        // The third argument, 3, is sent unchanged with every request.
        ApiFactory.getDefaultApi(context).getPublisherWriters(writerId, page, 3).enqueue(new DispatchingCallback(this, 8));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing idArg reads as 0; requireArguments throws when no bundle was set.
        long id = requireArguments().getLong("idArg");
        writerId = id;
    }
}
