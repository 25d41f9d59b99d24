/*
 * Shows a screen for browsing every quote or review of one book. onCreate reads a BookBrowseData
 * from the "EXTRA_ITEM" extra and fills the header with the book's cover, title, author and
 * average rating. It then takes the adapter, category listener, labels and icon from the subclass.
 * Paging state (pageSize, requestCounter, hasMore) sits in public fields, so BrowseAllCallback and
 * the listeners can read and change it while pages arrive. Subclasses supply loadData to fetch a
 * page and startAddActivity for the add button, and the bindings made in onCreate are released in
 * onDestroy.
 */
package com.bellador.app.ui.activities.book;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatRatingBar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import app.adapter2.ListBaseAdapter;
import app.base.RtlBaseActivity;
import callbacks.LoadMoreListener;
import com.bellador.app.R;
import com.bellador.app.model.wrapper.BookBrowseData;
import com.bellador.app.ui.custom_view.lists.EndlessListView;
import com.bellador.app.ui.custom_view.other.LoadingHelperView;
import com.bumptech.glide.Glide;
import app.book.navigation.FontHelper;
import glide.GlideRequests;
import listeners.BrowseCategoryListener;
import app.util4.AppUtils;

import java.util.Locale;

public abstract class BookBrowseAllActivity<T> extends RtlBaseActivity {

    /**
     * Set once in onCreate, and every subclass hook that builds titles, requests or intents reads
     * it, so those hooks are only valid after the null check below.
     */
    public BookBrowseData browseData;
    public int pageSize = 1;
    public ListBaseAdapter adapter;
    public int requestCounter = 0;
    public boolean hasMore = true;
    @BindView(R.id.image)
    ImageView bookImage;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.author)
    TextView author;
    @BindView(R.id.rateCount)
    TextView rateCount;
    @BindView(R.id.ratingBar)
    AppCompatRatingBar ratingBar;
    @BindView(R.id.book_browse_reviews_categories)
    RadioGroup categories;
    @BindView(R.id.browse_reviews_new)
    RadioButton radioNewItems;
    @BindView(R.id.add_new_review)
    TextView addNew;
    @BindView(R.id.list)
    EndlessListView mListView;
    @BindView(R.id.loadingView)
    LoadingHelperView mLoadingView;
    /**
     * Built during field initialization with this activity, so it already exists when onCreate
     * attaches it to mListView.
     */
    public final LoadMoreListener loadMoreListener = new LoadMoreListener(this, 16);
    public Unbinder unbinder;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_book_browse_all_reviews);
        unbinder = ButterKnife.bind(this, getWindow().getDecorView());

        FontHelper.applyToActivity(this);

        browseData = (BookBrowseData) getIntent().getExtras().getSerializable("EXTRA_ITEM");

        // A missing item closes the screen before any view is filled or any subclass hook runs.
        if (browseData == null) {
            finish();
            return;
        }
        if (getActionBar() != null) {
            // getCountTitle is called here, after browseData is known to be non-null, so
            // subclasses may read its counts.
            AppUtils.setupTitleOnlyActionBar(this, getActionBar(), getCountTitle());
            getActionBar().setDisplayHomeAsUpEnabled(true);
        }
        ((GlideRequests) Glide.with(this))//
                .load(browseData.imageUrl)//
                .placeholder(R.drawable.bellador_placeholder_book)//
                .error(R.drawable.bellador_placeholder_book)//
                .override((int) getResources().getDimension(R.dimen.book_width_small), (int) getResources().getDimension(R.dimen.book_height_small))//
                .into(bookImage);

        title.setText(browseData.bookTitle);
        author.setText(browseData.authorName);
        // Locale.US keeps the decimal point fixed whatever the device language, so an average of
        // 4.5 shows as "4.50".
        rateCount.setText(String.format(Locale.US, "%.2f", browseData.ratingAvg));
        ratingBar.setRating(browseData.ratingAvg);

        // The listener is attached before radioNewItems is checked below, so that the check can
        // reach it.
        categories.setOnCheckedChangeListener(createCategoryListener());

        adapter = createAdapter();
        mListView.setAdapter(adapter);
        mListView.setOnLoadMoreListener(loadMoreListener);

        addNew.setText(getAddLabelRes());
        addNew.setCompoundDrawablesWithIntrinsicBounds(0, getAddIconRes(), 0, 0);

        radioNewItems.setText(getNewItemsLabelRes());
        // This button is checked last, once the adapter and the category listener are in place, so
        // the listener sees a change from unchecked to checked with everything ready.
        radioNewItems.setChecked(true);
    }

    @Override
    public void onDestroy() {
        // Unbinding clears the bound view fields, so code that runs afterwards, such as loadData
        // and BrowseAllCallback, finds null views and skips its work.
        unbinder.unbind();
        super.onDestroy();
    }

    public abstract int getAddLabelRes();

    public abstract int getNewItemsLabelRes();

    public abstract int getAddIconRes();

    public abstract String getCountTitle();

    public abstract ListBaseAdapter createAdapter();

    /**
     * requestType selects the category and pageNumber the page, and implementations pass
     * requestType to BrowseAllCallback as its request id.
     */
    public abstract void loadData(int requestType, int pageNumber);

    public abstract BrowseCategoryListener createCategoryListener();

    public abstract void startAddActivity();

    @OnClick
    public void addReview() {
        startAddActivity();
    }
}
