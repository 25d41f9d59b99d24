/*
 * Feeds a paginated RecyclerView list of books that sits under one header row, using
 * LoadMoreAdapter's items list and view-type scheme. getItemViewType sends position 0 to a header
 * type and every other position to the base type. createItem inflates the layout for that type,
 * and bindItem fills it by checking the holder's class. Book cells show a cover, title, author,
 * rating and order number, while the description header shows a styled heading, the page
 * description and a share button. onLoadMore asks the owning SeeMoreFragment, reached through the
 * loader field, for the next page, or hides the footer once every book is loaded.
 */
package app.adapter3;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.bellador.app.R;
import com.bellador.app.model.api.response.book_repo.MainPageBookResponse;

import com.bumptech.glide.Glide;

import com.willy.ratingbar.BaseRatingBar;

import java.util.ArrayList;

import app.databinding2.TitleIconBinding;
import app.databinding2.TripleTextBinding;

import app.ui.viewholder.CategoryBookViewHolder;
import app.ui.viewholder.PlaceholderViewHolder;
import app.ui.viewholder.SeeMoreDetailViewHolder;
import app.ui.viewholder.ShareListClickListener;

import app.pagination2.LoadMoreAdapter;

import app.booklist.page.BookListResponseHandler;
import app.booklist.page.SeeMoreBookItem;
import app.booklist.page.SeeMoreFragment;

import app.parcel.ActionSource;
import app.adapter.ActionClickListener;

import app.tasks.CharClass;

import app.util2.AppHelpers;

import app.book.navigation.FontHelper;

import debug.FontSpanBuilder;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import glide.GlideRequests;
import glide.CornerRoundingTransformation;

import pt.EventLogger;

import com.bumptech.glide.request.RequestOptions;

import spans2.SpanSpec;
import spans2.SpannedBuilder;

import spanutils.SpanUtils;


public final class BookListAdapter extends LoadMoreAdapter {
    public final String bookListTitle;
    public final long bookListId;
    public final Context context;
    public final boolean hasPublisherHeader;
    /**
     * Set by the first onLoadMore call that gets past its guard; nothing in this class clears it.
     */
    public boolean loadTriggered;
    /**
     * Gives onLoadMore the fragment and the list's total book count; when it is null, onLoadMore
     * only sets loadTriggered.
     */
    public SeeMoreBookItem loader;
    /**
     * Holds the BookListResponseHandler passed to the constructor, and is later handed to
     * ShareListClickListener on the description header's share icon.
     */
    public final Function1 onShareClick;
    /**
     * Passed to every CategoryBookViewHolder that createItem builds.
     */
    public final ActionSource onBookClick;
    public final String pageDescription;

    /**
     * bookListTitle must be non-null, or the Kotlin check throws at once. Book cells later cast
     * context to Activity, so context must be an Activity or null.
     */
    public BookListAdapter(Context context, String str, RecyclerView recyclerView, ActionSource actionSource, String str2, long j5, BookListResponseHandler bookListResponseHandler) {
        super(recyclerView);
        Intrinsics.checkNotNullParameter(str2, "bookListTitle");
        this.context = context;
        this.pageDescription = str;
        this.onBookClick = actionSource;
        this.bookListTitle = str2;
        this.bookListId = j5;
        this.onShareClick = bookListResponseHandler;
        this.hasPublisherHeader = false;
    }

    // Position 0 holds a header: publisher details (-200) or the list description (-100).
    @Override
    public final int getItemViewType(int i3) {
        return i3 == 0 ? this.hasPublisherHeader ? -200 : -100 : super.getItemViewType(i3);
    }

    /**
     * Dispatches on the holder's runtime class, and each earlier branch returns, so at most one
     * branch runs; a holder of any other class is left untouched.
     */
    @Override
    public final void bindItem(RecyclerView.ViewHolder viewHolder, int i3) {
        if (viewHolder instanceof CategoryBookViewHolder) {
            CategoryBookViewHolder categoryBookViewHolder = (CategoryBookViewHolder) viewHolder;
            Object obj = this.items.get(i3);
            Intrinsics.checkNotNullExpressionValue(obj, "data[position]");
            MainPageBookResponse mainPageBookResponse = (MainPageBookResponse) obj;
            categoryBookViewHolder.getClass();
            GlideRequests glideRequestsForView = (GlideRequests) Glide.with(categoryBookViewHolder.itemView);
            String coverImageUrl = mainPageBookResponse.getCoverImageUrl();
            // Loads the cover into iconView with rounded corners, whose radius
            // EventLogger.toPixels derives from 2.0f against the item view.
            glideRequestsForView.loadString(coverImageUrl).apply(RequestOptions.bitmapTransform(new CornerRoundingTransformation(categoryBookViewHolder.itemView.getContext(), EventLogger.toPixels(categoryBookViewHolder.itemView, "itemView.context", 2.0f)))).into(categoryBookViewHolder.binding.iconView);
            categoryBookViewHolder.binding.titleView.setText(mainPageBookResponse.getTitle());
            categoryBookViewHolder.binding.subtitleView.setText(mainPageBookResponse.getDefaultAuthorName());
            Double averageRating = mainPageBookResponse.getAverageRating();
            // A missing average rating shows as 0 stars, so a recycled holder never keeps the
            // previous book's rating.
            float fDoubleValue = (float) (averageRating != null ? averageRating.doubleValue() : 0.0d);
            BaseRatingBar ratingBar = categoryBookViewHolder.binding.ratingBar;
            ratingBar.setRating(fDoubleValue);
            // Disabled so the bar only displays the value.
            ratingBar.setEnabled(false);
            categoryBookViewHolder.binding.container.setOnClickListener(new ActionClickListener(9, mainPageBookResponse, categoryBookViewHolder));
            // Whether the rating shows depends on the book's quotable option, not on whether a
            // rating exists.
            if (mainPageBookResponse.getBookOptions().isQuotable()) {
                ratingBar.setVisibility(View.VISIBLE);
            } else {
                ratingBar.setVisibility(View.GONE);
            }
            // Both visibility states are set explicitly because holders are recycled; for example,
            // platform order 3 shows "3", and a null order hides the view.
            if (mainPageBookResponse.getPlatformOrder() == null) {
                categoryBookViewHolder.binding.detailView.setVisibility(View.GONE);
                return;
            } else {
                categoryBookViewHolder.binding.detailView.setVisibility(View.VISIBLE);
                categoryBookViewHolder.binding.detailView.setText(String.valueOf(mainPageBookResponse.getPlatformOrder()));
                return;
            }
        }
        if (viewHolder instanceof SeeMoreDetailViewHolder) {
            SeeMoreDetailViewHolder descriptionViewHolder = (SeeMoreDetailViewHolder) viewHolder;
            String str = this.pageDescription;
            Intrinsics.checkNotNullParameter(str, "pageDesc");
            String str2 = this.bookListTitle;
            Intrinsics.checkNotNullParameter(str2, "bookListTitle");
            Function1 function1 = this.onShareClick;
            Intrinsics.checkNotNullParameter(function1, "onShareBooksGroup");
            // An empty description hides the title text and returns before the share listener is
            // attached.
            if (str.length() == 0) {
                descriptionViewHolder.binding.title.setVisibility(View.GONE);
                return;
            }
            Context context2 = descriptionViewHolder.itemView.getContext();
            Typeface typeface = FontHelper.loadTypeface(descriptionViewHolder.itemView.getContext().getString(R.string.font_bold), false, context2);
            SpannedBuilder spannedBuilder = new SpannedBuilder();
            // The heading gets a font span built from the bold typeface and 22, plus an 18sp size
            // and a fixed colour; the description after the newline gets 14sp in the subtitle
            // colour.
            spannedBuilder.appendWithSpans("عن المجموعة", new SpanSpec[]{new SpanSpec(new FontSpanBuilder(typeface, 22)), SpanUtils.sizeSpec(CharClass.sp(18)), SpanUtils.colorSpec(-16777216)});
            spannedBuilder.appendSafely("\n");
            spannedBuilder.appendWithSpans(str, new SpanSpec[]{SpanUtils.sizeSpec(CharClass.sp(14)), SpanUtils.colorSpec(ContextCompat.getColor(descriptionViewHolder.itemView.getContext(), R.color.subtitle))});
            spannedBuilder.appendSafely("\u00a0");
            descriptionViewHolder.binding.title.setText(spannedBuilder);
            // Forces a redraw and a new layout pass after the spanned text replaces the old
            // content.
            descriptionViewHolder.binding.title.invalidate();
            descriptionViewHolder.binding.title.requestLayout();
            // A share click passes the list title, list id and onShareClick callback to
            // ShareListClickListener.
            descriptionViewHolder.binding.icon.setOnClickListener(new ShareListClickListener(str2, this.bookListId, function1));
            return;
        }
        if (viewHolder instanceof PlaceholderViewHolder) {
            PlaceholderViewHolder placeholderViewHolder = (PlaceholderViewHolder) viewHolder;
            Context context3 = placeholderViewHolder.itemView.getContext();
            Typeface typeface2 = FontHelper.loadTypeface(placeholderViewHolder.itemView.getContext().getString(R.string.font_bold), false, context3);
            SpannedBuilder spannedBuilder2 = new SpannedBuilder();
            // Uses the same heading style as the description header, but with 21 in the font span
            // and fixed body text instead of page data.
            spannedBuilder2.appendWithSpans("عن دار النشر", new SpanSpec[]{new SpanSpec(new FontSpanBuilder(typeface2, 21)), SpanUtils.sizeSpec(CharClass.sp(18)), SpanUtils.colorSpec(-16777216)});
            spannedBuilder2.appendSafely("\n");
            SpanSpec[] spanSpecArr = new SpanSpec[2];
            spanSpecArr[0] = SpanUtils.sizeSpec(CharClass.sp(14));
            Context context4 = placeholderViewHolder.itemView.getContext();
            Intrinsics.checkNotNullExpressionValue(context4, "itemView.context");
            spanSpecArr[1] = SpanUtils.colorSpec(ContextCompat.getColor(context4, R.color.subtitle));
            spannedBuilder2.appendWithSpans("نص عن دار النشر", spanSpecArr);
            TextView firstText = placeholderViewHolder.binding.firstText;
            firstText.setText(spannedBuilder2);
            com.bumptech.glide.g_2.N0(firstText);
            // The second text is the fixed "2 / 3" on one line and the book string resource on the
            // next.
            SpannableStringBuilder spannableStringBuilderAppend = new SpannableStringBuilder("2 / 3").append((CharSequence) "\n").append((CharSequence) placeholderViewHolder.binding.root.getContext().getString(R.string.book));
            placeholderViewHolder.binding.secondText.setText(spannableStringBuilderAppend);
            TextView thirdText = placeholderViewHolder.binding.thirdText;
            Intrinsics.checkNotNullExpressionValue(thirdText, "warningMessageText");
            com.bumptech.glide.g_2.Y(thirdText);
        }
    }

    @Override
    public final RecyclerView.ViewHolder createItem(ViewGroup viewGroup, int i3) {
        // Header types bind a generated data-binding class onto the view just inflated; the
        // holder's binding field must be set here because bindItem reads it with no null check.
        if (i3 == -200) {
            View viewInflate = LayoutInflater.from(viewGroup != null ? viewGroup.getContext() : null).inflate(R.layout.publisher_contest_details_layout, viewGroup, false);
            Intrinsics.checkNotNullExpressionValue(viewInflate, "from(parent?.context).in…ls_layout, parent, false)");
            PlaceholderViewHolder placeholderViewHolder = new PlaceholderViewHolder(viewInflate);
            int i4 = TripleTextBinding.ROOT_INDEX;
            DataBinderMapperImpl dataBinderMapperImpl = DataBindingUtil.mapper;
            placeholderViewHolder.binding = (TripleTextBinding) ViewDataBinding.bind(viewInflate, R.layout.publisher_contest_details_layout, null);
            return placeholderViewHolder;
        }
        // Every view type other than the two header values gets a book cell.
        if (i3 != -100) {
            View viewInflate2 = LayoutInflater.from(viewGroup != null ? viewGroup.getContext() : null).inflate(R.layout.single_categoty_book, viewGroup, false);
            ImageView imageView = (ImageView) viewInflate2.findViewById(R.id.book_image);
            int width = 0;
            // The cast requires context to be an Activity or null; width stays 0 when the
            // activity, its window or its decor view is missing.
            Activity activity = (Activity) this.context;
            if (activity != null) {
                Window window = activity.getWindow();
                if (window != null) {
                    View decorView = window.getDecorView();
                    if (decorView != null) {
                        width = decorView.getWidth();
                    }
                }
            }
            // The parent must be non-null here, unlike the inflation above, which tolerates null.
            Intrinsics.checkNotNull(viewGroup);
            Context parentContext = viewGroup.getContext();
            Intrinsics.checkNotNullExpressionValue(parentContext, "parent!!.context");
            // Three covers per row, sized from the window width.
            int iDpToPx = (width - AppHelpers.dpToPx(58.0f, parentContext)) / 3;
            ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
            // Covers keep a 2:3 width-to-height ratio. For example, with a 1080px window where
            // 58dp converts to 174px, the width is (1080-174)/3 = 302px and the height is 453px.
            layoutParams.height = (int) (1.5f * iDpToPx);
            layoutParams.width = iDpToPx;
            imageView.setLayoutParams(layoutParams);
            return new CategoryBookViewHolder(viewInflate2, this.onBookClick);
        }
        // Only the description header type (-100) reaches this point.
        View viewInflate3 = LayoutInflater.from(viewGroup != null ? viewGroup.getContext() : null).inflate(R.layout.see_more_detail_view_holder, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(viewInflate3, "from(parent?.context).in…ew_holder, parent, false)");
        SeeMoreDetailViewHolder detailViewHolder = new SeeMoreDetailViewHolder(viewInflate3);
        int i5 = TitleIconBinding.NO_FLAGS;
        DataBinderMapperImpl dataBinderMapperImpl2 = DataBindingUtil.mapper;
        detailViewHolder.binding = (TitleIconBinding) ViewDataBinding.bind(viewInflate3, R.layout.see_more_detail_view_holder, null);
        return detailViewHolder;
    }

    @Override
    public final void onLoadMore() {
        // Once loadTriggered is true, every later call returns here, so at most one page request
        // or footer hide happens.
        if (this.loadTriggered) {
            return;
        }
        SeeMoreBookItem seeMoreBookItem = this.loader;
        if (seeMoreBookItem != null) {
            int i3 = SeeMoreFragment.DEFAULT_PAGE;
            SeeMoreFragment seeMoreFragment = seeMoreBookItem.fragment;
            LoadMoreAdapter loadMoreAdapter = seeMoreFragment.adapter;
            ArrayList arrayList;
            // Counts rows in the fragment's adapter, header included, and a missing adapter or
            // list counts as 0. For example, a header plus 20 books gives 21, and 21-1 = 20 < 50
            // total requests the next page; 51 rows against a total of 50 hide the footer.
            int size = (loadMoreAdapter == null || (arrayList = loadMoreAdapter.items) == null) ? 0 : arrayList.size();
            // The next page is requested only while fewer books than totalBooksCount are loaded
            // (the header row at position 0 is no book). Otherwise the footer is hidden.
            if (size - 1 < seeMoreBookItem.bookListItem.totalBooksCount) {
                seeMoreFragment.loadNextPage();
            } else {
                // Any exception from hiding the footer is swallowed, so onLoadMore still goes on
                // to mark itself triggered.
                try {
                    LoadMoreAdapter loadMoreAdapter2 = seeMoreFragment.adapter;
                    if (loadMoreAdapter2 != null) {
                        loadMoreAdapter2.hideFooter();
                    }
                } catch (Exception unused) {
                }
            }
        }
        // Set on every path past the guard, including when loader is null.
        this.loadTriggered = true;
    }
}
