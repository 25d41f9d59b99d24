/*
 * Pages through one writer's quotes. onCreate reads the writer id and name. setupViews stores the
 * binding, requests the next page and observes quotesState. isLastPage decides, with the page
 * count of a result, whether to hide the load-more footer or request more. page counts the pages
 * requested so far and is shared by both methods.
 */
package writer;

import android.content.Context;
import android.os.Bundle;

import app.basefragment.BaseFragment;
import app.callback.DispatchingCallback;
import app.callback.FunctionObserver;
import app.databinding2.FragmentWriterQuotesBinding;
import app.adapter3.BookListAdapter2;
import app.livedata.SingleLiveEvent;
import app.network.ApiFactory;
import app.pagination2.LoadMoreAdapter;
import app.runtime.DispatchingLambda;

import com.bellador.app.MainApplication;
import com.bellador.app.R;
import com.bellador.app.model.api.response.author.PaginatedAuthorQuotes;

import stdlib.Intrinsics;

public final class WriterQuotesFragment extends BaseFragment {
    public static final int INITIAL_PAGE;

    public FragmentWriterQuotesBinding binding58;
    public BookListAdapter2 loader;
    /**
     * Starts at 0 and is never reset here, so the first request is page 1 and a later setupViews
     * continues from the next page.
     */
    public int page;
    public final SingleLiveEvent<QuotesResult> quotesState;
    public long writerId;

    public String writerName = "";

    static {
        INITIAL_PAGE = 0;
    }

    public WriterQuotesFragment() {
        SingleLiveEvent<QuotesResult> event = new SingleLiveEvent<>();
        this.quotesState = event;
    }

    public final int getEmptyTextRes() {
        return 0;
    }

    public final boolean hasToolbar() {
        return false;
    }

    @Override
    public final int getLayoutId() {
        return R.layout.fragment_writer_quotes;
    }

    @Override
    public final String getScreenName() {
        return null;
    }

    @Override
    public final void setupViews() {
        FragmentWriterQuotesBinding binding = (FragmentWriterQuotesBinding) requireBinding();
        binding58 = binding;

        loadNextPage();

        DispatchingLambda callback = new DispatchingLambda(this, 27);
        FunctionObserver function = new FunctionObserver(6, callback);

        quotesState.observe(getViewLifecycleOwner(), function);
    }

    /**
     * Returns true once page has reached the reported page count. The footer is then hidden, and
     * any exception from hiding it is swallowed. Otherwise another page is requested only when
     * loadMore is true. Example: pagesCount 3 and page 3 returns true; page 2 with loadMore
     * requests page 3 and returns false.
     */
    public final boolean isLastPage(PaginatedAuthorQuotes quotes, boolean loadMore) {
        boolean result = false;

        if (this.page >= quotes.getPagesCount()) {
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
        // Incremented before the request, so the page sent and the stored page always match.
        int page = this.page + 1;
        this.page = page;

        Context context = MainApplication.appContext;
        Intrinsics.checkNotNull(context);
        ApiFactory.getDefaultApi(context).getAuthorQuotes(writerId, page).enqueue(new DispatchingCallback(this, 9));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // requireArguments throws when no bundle was set. A missing writerIdArg reads as 0, and a
        // missing name becomes an empty string.
        long id = requireArguments().getLong("writerIdArg");
        writerId = id;

        String name = requireArguments().getString("writerNameArg");
        if (name == null) name = "";
        writerName = name;
    }
}
