/*
 * Feeds the home screen's RecyclerView. Each entry of itemTypes is a view-type number:
 * onCreateViewHolder turns that number into a holder with its own layout and click callbacks, and
 * onBindViewHolder fills the holder from the adapter's public fields (daily pick, mini book list,
 * category response, donation campaign, book lists) or from the shared BannerCache. Those fields
 * are read only at bind time, so a new value appears once the affected row is rebound, for example
 * through refreshItemByValue. All book-list rows share one RecycledViewPool. Every main banner
 * detach except the first passes its slider to InstrumentUtils.stopPolling.
 */
package app.content.adapter;

import com.bumptech.glide.Glide;
import glide.GlideRequests;
import app.adapter.ActionClickListener;
import app.banner.BannerBinder;
import app.banner.BannerPreDrawListener;
import app.banner.MainBannerViewHolder;
import app.banner.BookListViewHolder;
import app.banner.CategoryViewHolder;
import app.banner.DailyPickViewHolder;
import app.banner.GlobalLayoutListener;
import app.banner.MiniListViewHolder;
import app.banner.TopLevelCategoryViewHolder;
import app.banner.cache.BannerCache;
import app.banner2.BannerHeaderViewHolder;
import app.bookdetails2.ViewClickDispatcher;
import app.databinding2.PointItemBinding;
import app.databinding2.ItemRowBinding;
import app.databinding2.DonationCardBinding;
import app.databinding2.DualRecyclerBinding;
import app.databinding2.HelveticaBinding;
import app.databinding2.LayoutTextBinding;
import app.databinding2.ListContainerBaseBinding;
import app.databinding2.ListFragmentBinding;
import app.databinding2.MultiLayoutBinding;
import app.databinding2.ShelfBinding;
import app.databinding2.ShelfBindingImpl;
import app.dialog.MultiClickListener;
import app.analytics.EventLogger;
import app.donation.card.DonationCampaignViewHolder;
import app.gallery.CenterItemRunnable;
import app.gallery.ScrollPositionListener;
import app.text.ImageBuildTask;
import inflation.BindingUtils;
import app.library.adapter.LibraryBookViewHolder;
import app.mainpage.ClickCallback;
import app.mainpage.ContextGetter;
import app.mainpage.HomeInitializer;
import app.mainpage.MainFragment;
import app.parcel.ActionSource;
import app.parcel.ActionSourceScreen;
import kotlin.jvm.internal.Intrinsics;
import spanutils.SpanUtils;
import app.text2.ItemSpacing;
import app.ui.MiniPlayerViewHolder;
import app.ui.adapter.DetailsAdapter;
import app.ui.viewholder.OnCategoryClickListener;
import app.ui.viewholder.OnSeeMoreClickListener;
import app.tasks.CharClass;
import app.util.InstrumentUtils;
import app.util5.AppUtils;
import app.vision.SecurePrefs;
import search.SearchViewHolder;
import spans2.DefaultSpanSpec;
import spans2.SpannedBuilder;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.bellador.app.R;
import com.bellador.app.model.api.response.content.DailyPickResponse;
import com.bellador.app.model.api.response.content.TopLevelCategoriesResponse;
import com.bellador.app.model.api.response.donation_campaign.DonationCampaignResponse;
import com.bellador.app.model.api.response.marketing.BannerModel;
import com.bellador.app.model.api.response.marketing.MainPageBannersResponseModel;
import com.bellador.app.model.common.DonationSessionModel;
import com.bellador.app.model.common.ItemOfAllBooksList;
import com.bellador.app.ui.custom_view.bellador.common.HelveticaTextView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * Apart from itemTypes and bookLists, each row type reads one shared field. Two rows of the same
 * type therefore show the same daily pick, category, mini list or donation data, however many such
 * rows itemTypes lists.
 */
public final class HomeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public static final int NO_VIEW_TYPE = 0;
    /**
     * Read when a view type 101 row is bound. When it is null, the card container goes through
     * g_2.Y and nothing else on the card is filled.
     */
    public DonationCampaignResponse donationCampaign;
    public TopLevelCategoriesResponse topLevelCategories;
    public DailyPickResponse dailyPick;
    /**
     * Books for the view type 200 grid. When it is null or empty, that grid's inner RecyclerView
     * is left with no adapter at all.
     */
    public ArrayList miniBooks;
    /**
     * Passed to the BannerHeaderViewHolder only when the holder is created for view type -3. A
     * later change here does not reach a header holder that already exists.
     */
    public String headerText;
    /**
     * Holds one boxed Number per adapter position, giving that row's view type. Its size is the
     * item count, and getItemViewType casts each entry to Number, so every element must be one.
     */
    public ArrayList itemTypes;
    public final OnCategoryClickListener onTopLevelCategoryClick;
    public final OnSeeMoreClickListener subCategoryClickListener;
    public final MainFragment fragment;
    public final boolean showDividers;
    public final kotlin.jvm.functions.Function0 searchClickListener;
    public final kotlin.jvm.functions.Function1 dailyPickClickListener;
    public final kotlin.jvm.functions.Function0 headerClickListener;
    public final kotlin.jvm.functions.Function0 miniPlayerClickListener;
    public final String miniPlayerText;
    public final kotlin.jvm.functions.Function1 donationClickListener;
    /**
     * Indexed by adapter position, not by a separate counter. A view type 500 row at position p
     * binds bookLists[p], so this list must hold an item at every position where itemTypes holds
     * 500.
     */
    public ArrayList bookLists;
    /**
     * A single pool is given to the inner RecyclerView of every view type 500 row, so views that
     * scroll out of one book list can be reused by another.
     */
    public final RecyclerView.RecycledViewPool recycledViewPool;
    /**
     * Starts true and is cleared by the first detach of any MainBannerViewHolder. That first
     * detach skips the stopPolling call made for later ones.
     */
    public boolean skipNextBannerDetach;

    /**
     * onTopLevelCategoryClick and fragment go through Kotlin's checkNotNullParameter, which throws
     * when either is null. The other listeners and miniPlayerText are stored exactly as passed,
     * nulls included. bookLists starts empty and the view pool starts new, so the adapter owns
     * both.
     */
    public HomeAdapter(ArrayList itemTypes, OnCategoryClickListener onTopLevelCategoryClick, OnSeeMoreClickListener subCategoryClickListener, MainFragment fragment, ContextGetter searchClickListener, ClickCallback dailyPickClickListener, ContextGetter miniPlayerClickListener, String miniPlayerText, ClickCallback donationClickListener) {
        // The header click action is not among the arguments. Every instance uses the RESET value
        // from HomeInitializer's companion.
        HomeInitializer headerAction = HomeInitializer.Companion.getRESET();
        Intrinsics.checkNotNullParameter(onTopLevelCategoryClick, "onTopLevelCategoryClick");
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        this.itemTypes = itemTypes;
        this.onTopLevelCategoryClick = onTopLevelCategoryClick;
        this.subCategoryClickListener = subCategoryClickListener;
        this.fragment = fragment;
        // Fixed to true here. It is read only when the fallback holder for an unrecognised view
        // type is created.
        this.showDividers = true;
        this.searchClickListener = searchClickListener;
        this.dailyPickClickListener = dailyPickClickListener;
        this.headerClickListener = headerAction;
        this.miniPlayerClickListener = miniPlayerClickListener;
        this.miniPlayerText = miniPlayerText;
        this.donationClickListener = donationClickListener;
        this.bookLists = new ArrayList<>();
        this.recycledViewPool = new RecyclerView.RecycledViewPool();
        this.skipNextBannerDetach = true;
    }

    /**
     * Finds the position whose view type equals value and asks RecyclerView to rebind only that
     * row, so the row picks up the current shared fields. The loop runs over the whole list
     * without stopping, so when several rows share a type the last match wins. With itemTypes [-2,
     * 1, 200, 1] and value 1, position 3 is refreshed.
     */
    public final void refreshItemByValue(int value) {
        int position = 0;
        int index = 0;
        for (Object obj : this.itemTypes) {
            int nextIndex = index + 1;
            // Each entry is unboxed as a Number, so a non-numeric entry throws ClassCastException
            // here.
            if (((Number) obj).intValue() == value) {
                position = index;
            }
            index = nextIndex;
        }
        notifyItemChanged(position);
    }

    /**
     * Every entry of itemTypes is one row, so an empty list shows nothing and neither create nor
     * bind is called.
     */
    @Override
    public final int getItemCount() {
        return this.itemTypes.size();
    }

    /**
     * Returns the stored number unchanged, and onCreateViewHolder branches on that value. Kotlin's
     * null check throws if the entry at this position is null.
     */
    @Override
    public final int getItemViewType(int position) {
        Object type = this.itemTypes.get(position);
        Intrinsics.checkNotNullExpressionValue(type, "list[position]");
        return ((Number) type).intValue();
    }

    /**
     * Dispatches on the holder's class rather than on the view type. Types 0 and 300 share the
     * TopLevelCategoryViewHolder branch, and types 6 and -1 share the MainBannerViewHolder branch.
     * A holder that matches none of these classes is left unchanged at bind time.
     */
    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        if (holder instanceof DailyPickViewHolder) {
            DailyPickViewHolder dailyPickHolder = (DailyPickViewHolder) holder;
            DailyPickResponse pick = this.dailyPick;
            // When no daily pick is set yet, the holder keeps whatever it showed before, including
            // its visibility.
            if (pick != null) {
                ItemRowBinding binding = dailyPickHolder.binding;
                binding.container.setVisibility(View.VISIBLE);
                // -2 is ViewGroup.LayoutParams.WRAP_CONTENT, so the container sizes itself to its
                // content once data arrives. It is set together with VISIBLE.
                binding.container.getLayoutParams().height = -2;
                dailyPickHolder.dailyPick = pick;
                ((GlideRequests) Glide.with(dailyPickHolder.itemView.getContext())).p(pick.getCoverPhoto()).J(binding.coverImage);
                Drawable drawable = ContextCompat.getDrawable(dailyPickHolder.itemView.getContext(), R.drawable.ic_quote_icon);
                Intrinsics.checkNotNull(drawable);
                // Bounds must be set before the drawable goes into the span. They run from x 0 to
                // 7dp and from y 1dp to 7dp, so the quote icon is 7dp wide and 6dp tall and starts
                // 1dp below the top of its box.
                drawable.setBounds(0, EventLogger.dpToPx(dailyPickHolder.itemView, "itemView.context", 1.0F),
                        EventLogger.dpToPx(dailyPickHolder.itemView, "itemView.context", 7.0F),
                        EventLogger.dpToPx(dailyPickHolder.itemView, "itemView.context", 7.0F));
                binding.titleText.setText(pick.getTitle());
                SpannedBuilder builder = new SpannedBuilder();
                // The description gets its 13sp size from a span rather than from the TextView's
                // own text size. A plain space then separates it from the icon.
                builder.append(pick.getDesc(), SpanUtils.textSizeSpan(CharClass.sp(13)));
                builder.append(" ");
                ImageBuildTask quoteSpan = new ImageBuildTask(drawable, 0);
                // U+FFFC, the object replacement character, is the single character that carries
                // the image span. A U+00A0 no-break space is appended after it.
                builder.append("\ufffc", new DefaultSpanSpec(quoteSpan));
                builder.append("\u00a0");
                TextView descText = binding.descText;
                // invalidate and requestLayout follow the new text so the row redraws and
                // remeasures after its span content changes.
                descText.setText(builder);
                descText.invalidate();
                descText.requestLayout();
            }
        } else if (holder instanceof MiniListViewHolder) {
            MiniListViewHolder miniListHolder = (MiniListViewHolder) holder;
            ArrayList books = this.miniBooks;
            ListContainerBaseBinding binding = miniListHolder.binding;
            RecyclerView listRecyclerView = binding.listRecyclerView;
            FragmentActivity activity = miniListHolder.activity;
            Intrinsics.checkNotNullParameter(activity, "context");
            int spanCount;
            // The column count comes from the isTablet resource and the orientation: tablet
            // landscape 6, tablet portrait 4, phone portrait 2, phone landscape 4.
            if (activity.getResources().getBoolean(R.bool.isTablet)) {
                if (!SecurePrefs.isPortrait(activity)) {
                    spanCount = 6;
                } else {
                    spanCount = 4;
                }
            } else if (SecurePrefs.isPortrait(activity)) {
                spanCount = 2;
            } else {
                spanCount = 4;
            }
            // A new GridLayoutManager is set on every bind, so a rebind after rotation uses the
            // new column count.
            listRecyclerView.setLayoutManager(new GridLayoutManager(activity, spanCount));
            // Stays null when there are no books. The inner list then ends up without an adapter
            // instead of keeping a previous bind's books.
            ContentAdapter bookAdapter = null;
            if (books != null && !books.isEmpty()) {
                ConstraintLayout container = binding.container;
                // Only a GONE container is reopened here, and this branch never hides it. An empty
                // list therefore leaves the container in whatever state the layout or an earlier
                // bind gave it.
                if (container.getVisibility() == View.GONE) {
                    container.setVisibility(View.VISIBLE);
                    container.getLayoutParams().height = -2;
                    container.invalidate();
                    container.requestLayout();
                }
                // Clicks in this grid are tagged with the home_mini_book_list screen.
                ActionSource actionSource = new ActionSource(ActionSourceScreen.home_mini_book_list, null, 6);
                bookAdapter = new ContentAdapter(activity, books, actionSource);
            }
            binding.listRecyclerView.setAdapter(bookAdapter);
        } else if (holder instanceof BookListViewHolder) {
            // position is the adapter position, so bookLists must hold an item at the same index.
            // A shorter list throws IndexOutOfBoundsException here, and Kotlin's check throws on a
            // null entry.
            Object item = this.bookLists.get(position);
            Intrinsics.checkNotNullExpressionValue(item, "bookLists[position]");
            ((BookListViewHolder) holder).bind((ItemOfAllBooksList) item);
        } else if (holder instanceof MainBannerViewHolder) {
            MainBannerViewHolder bannerHolder = (MainBannerViewHolder) holder;
            int index = bannerHolder.index;
            ArrayList banners;
            // A holder built with index -1 uses the top banners; any other index, which
            // onCreateViewHolder sets to 6, uses the middle banners. Both lists come from the
            // shared BannerCache with null entries dropped. A missing response or list gives an
            // empty list.
            if (index == -1) {
                MainPageBannersResponseModel bannersResponse = BannerCache.mainPageBanners;
                List<BannerModel> topBanners;
                if (bannersResponse != null && (topBanners = bannersResponse.getTopBanners()) != null) {
                    banners = (ArrayList) kotlin.collections.CollectionsKt.toMutableList(kotlin.collections.CollectionsKt.filterNotNull((Iterable) topBanners));
                } else {
                    banners = new ArrayList<>();
                }
            } else {
                MainPageBannersResponseModel bannersResponse = BannerCache.mainPageBanners;
                List<BannerModel> middleBanners;
                if (bannersResponse != null && (middleBanners = bannersResponse.getMiddleBanners()) != null) {
                    banners = (ArrayList) kotlin.collections.CollectionsKt.toMutableList(kotlin.collections.CollectionsKt.filterNotNull((Iterable) middleBanners));
                } else {
                    banners = new ArrayList<>();
                }
            }
            bannerHolder.items = banners;
            // The banner adapter is rebuilt and given the new list on every bind. The holder keeps
            // it in bannersAdapter for the slider and for restoring the saved position below.
            BannerBinder bannerBinder = new BannerBinder(bannerHolder, 0);
            MarketingOptionAdapter marketingOptionAdapter = new MarketingOptionAdapter(bannerBinder);
            ArrayList items = bannerHolder.items;
            Intrinsics.checkNotNullParameter(items, "banners");
            marketingOptionAdapter.source = items;
            marketingOptionAdapter.notifyDataSetChanged();
            bannerHolder.bannersAdapter = marketingOptionAdapter;
            // The empty check uses the filtered list, so a cached list holding only nulls counts
            // as no banners.
            boolean hasBanners = !bannerHolder.items.isEmpty();
            DualRecyclerBinding binding = bannerHolder.binding;
            // With at least one banner, the slider and indicator list go through g_2.N0 and are
            // set up. With none, both go through g_2.Y and nothing else is configured.
            if (hasBanners) {
                RecyclerView slider = binding.mainBannerSlider;
                com.bumptech.glide.g_2.N0(slider);
                com.bumptech.glide.g_2.N0(binding.mainBannerIndicatorRV);
                // The PagerSnapHelper comes from the holder's lazy value, so the same instance is
                // attached on every bind and is reused for the scroll listener.
                kotlin.Lazy lazy = bannerHolder.lazyValue;
                ((PagerSnapHelper) lazy.getValue()).attachToRecyclerView(slider);
                MarketingOptionAdapter adapter = bannerHolder.bannersAdapter;
                if (adapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("bannersAdapter");
                    throw null;
                }
                slider.setAdapter(adapter);
                // One indicator entry per banner: three banners give an IndicatorAdapter of size
                // 3.
                int size = bannerHolder.items.size();
                bannerHolder.indicatorAdapter = new IndicatorAdapter(size);
                PagerSnapHelper snapHelper = (PagerSnapHelper) lazy.getValue();
                BannerBinder scrollBinder = new BannerBinder(bannerHolder, 1);
                Intrinsics.checkNotNullParameter(snapHelper, "snapHelper");
                ScrollPositionListener scrollListener = new ScrollPositionListener(snapHelper, scrollBinder);
                // The previous bind's listener is removed before the new one is added. Without
                // this, each rebind of a recycled holder would leave one more listener on the
                // slider.
                if (bannerHolder.scrollListener != null) {
                    slider.removeOnScrollListener(bannerHolder.scrollListener);
                }
                bannerHolder.scrollListener = scrollListener;
                slider.addOnScrollListener(scrollListener);
                // Saved positions are keyed by the holder's index (-1 or 6), so the top and middle
                // sliders keep separate positions. With no entry yet, a pre-draw listener handles
                // the first draw; otherwise the saved position is applied now.
                LinkedHashMap positions = BannerCache.bannerPositions;
                if (positions.get(index) == null) {
                    slider.getViewTreeObserver().addOnPreDrawListener(new BannerPreDrawListener(slider, bannerHolder));
                } else {
                    Number number = (Integer) positions.get(index);
                    if (number != null) {
                        int savedPosition = number.intValue();
                        MarketingOptionAdapter currentAdapter = bannerHolder.bannersAdapter;
                        if (currentAdapter == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("bannersAdapter");
                            throw null;
                        }
                        // selectedId only moves forward or stays put. A saved 2 with selectedId 0
                        // becomes 2 and the adapter redraws; a saved 0 with selectedId 2 stays at
                        // 2 with no redraw.
                        if (savedPosition >= currentAdapter.selectedId) {
                            currentAdapter.selectedId = savedPosition;
                            currentAdapter.notifyDataSetChanged();
                        }
                        // Indicators are set up from the banner count whether or not selectedId
                        // changed.
                        bannerHolder.setupIndicators(bannerHolder.items.size());
                    }
                }
            } else {
                RecyclerView slider = binding.mainBannerSlider;
                Intrinsics.checkNotNullExpressionValue(slider, "bi.mainBannerSlider");
                com.bumptech.glide.g_2.Y(slider);
                RecyclerView indicator = binding.mainBannerIndicatorRV;
                Intrinsics.checkNotNullExpressionValue(indicator, "bi.mainBannerIndicatorRV");
                com.bumptech.glide.g_2.Y(indicator);
            }
        } else if (holder instanceof TopLevelCategoryViewHolder) {
            TopLevelCategoryViewHolder topLevelCategoryViewHolder = (TopLevelCategoryViewHolder) holder;
            TopLevelCategoriesResponse categories = this.topLevelCategories;
            // A null response or a null item list skips the whole bind and leaves rootLayout's
            // visibility as it was.
            ArrayList items = categories != null ? categories.getItems() : null;
            if (items != null) {
                ListFragmentBinding binding = topLevelCategoryViewHolder.binding;
                binding.rootLayout.setVisibility(View.VISIBLE);
                ActionSource itemListener = topLevelCategoryViewHolder.itemListener;
                OnCategoryClickListener onCategoryClick = topLevelCategoryViewHolder.onCategoryClick;
                OnSeeMoreClickListener onSubCategoryClick = topLevelCategoryViewHolder.onSubCategoryClick;
                // A fresh MainCategoriesAdapter is built on every bind from the holder's own
                // listeners and action source. Rows of type 0 and type 300 differ only in the
                // source screen given at creation.
                MainCategoriesAdapter mainCategoriesAdapter = new MainCategoriesAdapter(items, onCategoryClick, onSubCategoryClick, false, itemListener, true, 48);
                RecyclerView recyclerView = binding.recyclerView;
                recyclerView.setAdapter(mainCategoriesAdapter);
                // A new global layout listener is registered on every bind, tied to this bind's
                // adapter.
                recyclerView.getViewTreeObserver().addOnGlobalLayoutListener(new GlobalLayoutListener(0, topLevelCategoryViewHolder, mainCategoriesAdapter));
            }
        } else if (holder instanceof BannerHeaderViewHolder) {
            BannerHeaderViewHolder bannerHeaderViewHolder = (BannerHeaderViewHolder) holder;
            LayoutTextBinding layoutTextBinding = bannerHeaderViewHolder.binding;
            String title = bannerHeaderViewHolder.headerTitle;
            // headerTitle was fixed from headerText when the holder was created, so this choice
            // does not follow later changes to headerText. With no title, no click listener is
            // attached.
            if (title == null) {
                ConstraintLayout container = layoutTextBinding.container;
                Intrinsics.checkNotNullExpressionValue(container, "container");
                com.bumptech.glide.g_2.Y(container);
            } else {
                layoutTextBinding.text.setText(title);
                View container = layoutTextBinding.container;
                Intrinsics.checkNotNullExpressionValue(container, "container");
                com.bumptech.glide.g_2.N0(container);
                container.setOnClickListener(new ViewClickDispatcher(bannerHeaderViewHolder, 17));
            }
        } else if (holder instanceof MiniPlayerViewHolder) {
            MiniPlayerViewHolder miniPlayerViewHolder = (MiniPlayerViewHolder) holder;
            String text = miniPlayerViewHolder.title;
            String message = "@@@@>>>>> " + text;
            System.out.println((Object) message);
            HelveticaBinding helveticaBinding = miniPlayerViewHolder.binding;
            // The click listener is set again on each bind. The text comes from the holder, which
            // received miniPlayerText when it was created.
            helveticaBinding.container.setOnClickListener(new ViewClickDispatcher(miniPlayerViewHolder, 20));
            TextView labelView = helveticaBinding.labelView;
            labelView.setText(text);
            // The gradient is applied after setText, to the label that now holds the mini player
            // text.
            AppUtils.applyGradientText(labelView, "#B280FF", "#6600FF");
        } else if (holder instanceof SearchViewHolder) {
            SearchViewHolder searchViewHolder = (SearchViewHolder) holder;
            // Only the click listener is set here; the search holder reads nothing from the
            // adapter's fields.
            searchViewHolder.searchBarModel.searchBar.setOnClickListener(new ViewClickDispatcher(searchViewHolder, 21));
        } else if (holder instanceof DonationCampaignViewHolder) {
            DonationCampaignViewHolder donationCampaignViewHolder = (DonationCampaignViewHolder) holder;
            DonationCampaignResponse response = this.donationCampaign;
            DonationCardBinding donationCardBinding = donationCampaignViewHolder.binding;
            // A null campaign sends the card container through g_2.Y and binds nothing else.
            if (response == null) {
                CardView cardView = donationCardBinding.donationCampaignContainer;
                Intrinsics.checkNotNullExpressionValue(cardView, "donationCampaignContainer");
                com.bumptech.glide.g_2.Y(cardView);
            } else {
                CardView cardView = donationCardBinding.donationCampaignContainer;
                Intrinsics.checkNotNullExpressionValue(cardView, "donationCampaignContainer");
                com.bumptech.glide.g_2.N0(cardView);
                View root = donationCardBinding.root;
                String string = root.getContext().getString(R.string.session);
                Intrinsics.checkNotNullExpressionValue(string, "root.context.getString(R.string.session)");
                // The session list is built from the response using the localized R.string.session
                // text.
                List<DonationSessionModel> donationList = response.getDonationList(string);
                // Only an explicit Boolean.TRUE counts as done; null or false takes the
                // in-progress branch.
                boolean campaignDone = Intrinsics.areEqual(response.isCampaignDone(), Boolean.TRUE);
                View shareCampaign = donationCardBinding.shareCampaign;
                MultiLayoutBinding completedLayout = donationCardBinding.completedDonationLayout;
                View showMoreContainer = donationCardBinding.showMoreContainer;
                AppCompatImageView confettiImage = donationCardBinding.donationCompleteConfettiImage;
                ConstraintLayout expandedContainer = donationCardBinding.expandedContainer;
                ConstraintLayout donationPointsLayout = donationCardBinding.donationPointsLayout;
                // In-progress branch: the points layout and show-more container go through g_2.N0,
                // and the completed layout, expanded container and confetti go through g_2.Y. The
                // branch then fills the three point rows and the session list, and returns before
                // the completed-campaign code below.
                if (!campaignDone) {
                    ConstraintLayout completedRoot = (ConstraintLayout) completedLayout.getRoot();
                    Intrinsics.checkNotNullExpressionValue(completedRoot, "completedDonationLayout.root");
                    com.bumptech.glide.g_2.Y(completedRoot);
                    Intrinsics.checkNotNullExpressionValue(donationPointsLayout, "donationPointsLayout");
                    com.bumptech.glide.g_2.N0(donationPointsLayout);
                    Intrinsics.checkNotNullExpressionValue(expandedContainer, "expandedContainer");
                    com.bumptech.glide.g_2.Y(expandedContainer);
                    Intrinsics.checkNotNullExpressionValue(showMoreContainer, "showMoreContainer");
                    com.bumptech.glide.g_2.N0(showMoreContainer);
                    Intrinsics.checkNotNullExpressionValue(confettiImage, "donationCompleteConfettiImage");
                    com.bumptech.glide.g_2.Y(confettiImage);
                    DetailsAdapter detailsAdapter = new DetailsAdapter(donationList, 2);
                    PointItemBinding hoursReadPoints = donationCardBinding.hoursReadPoints;
                    ((HelveticaTextView) hoursReadPoints.titleText).setText(hoursReadPoints.getRoot().getContext().getString(R.string.unread_words_count));
                    TextView hoursValue = (HelveticaTextView) hoursReadPoints.valueText;
                    // A null total leaves the value text null instead of formatting it.
                    Long totalHoursReadPerUsers = response.getTotalHoursReadPerUsers();
                    hoursValue.setText(totalHoursReadPerUsers != null ? com.bumptech.glide.f_2.Z0(totalHoursReadPerUsers)
                            : null);
                    Iterable<DonationSessionModel> iterable = donationList;
                    boolean isCollection = iterable instanceof Collection;
                    int completedCount;
                    // Counts sessions whose progress is exactly 100. An empty collection skips the
                    // loop, and the overflow check throws if the count wraps past
                    // Integer.MAX_VALUE. For progress values [100, 40, 100], the count is 2.
                    if (isCollection && ((Collection) iterable).isEmpty()) {
                        completedCount = 0;
                    } else {
                        completedCount = 0;
                        for (DonationSessionModel model : iterable) {
                            if (model.getProgress() == 100 && ++completedCount < 0) {
                                kotlin.collections.CollectionsKt.throwIndexOverflow();
                                throw null;
                            }
                        }
                    }
                    // The formatted count is reused three times: as the second point's value, in
                    // the all-finished index choice below, and in the share click.
                    String completedCountText = com.bumptech.glide.f_2.b1(completedCount);
                    PointItemBinding sessionsPoints = donationCardBinding.sessionsPoints;
                    ((HelveticaTextView) sessionsPoints.titleText)
                            .setText(sessionsPoints.getRoot().getContext().getString(R.string.total_reading_sessions));
                    ((HelveticaTextView) sessionsPoints.valueText).setText(completedCountText);
                    // Counted the same way, and compared with the list size to decide whether the
                    // next-session row is filled.
                    int completedSessions;
                    if (isCollection && ((Collection) iterable).isEmpty()) {
                        completedSessions = 0;
                    } else {
                        completedSessions = 0;
                        for (DonationSessionModel model : iterable) {
                            if (model.getProgress() == 100 && ++completedSessions < 0) {
                                kotlin.collections.CollectionsKt.throwIndexOverflow();
                                throw null;
                            }
                        }
                    }
                    String missingProgress = null;
                    // index of the first session that is not finished, -1 if all are
                    Iterator<DonationSessionModel> iterator = donationList.iterator();
                    // For progress [100, 40, 0], the loop stops at index 1. For [100, 100] or an
                    // empty list, it ends with -1.
                    int currentIndex = 0;
                    while (true) {
                        if (!iterator.hasNext()) {
                            currentIndex = -1;
                            break;
                        }
                        if (iterator.next().getProgress() != 100) {
                            break;
                        }
                        currentIndex++;
                    }
                    if (currentIndex < 0) {
                        // When every session is finished or the list is empty, index 0 is used if
                        // the formatted count equals "0"; otherwise the value c1.a_2.a0 returns
                        // for the list is used. This index chooses the session to scroll to below.
                        currentIndex = Intrinsics.areEqual(completedCountText, "0") ? 0 : c1.a_2.a0(donationList);
                    }
                    int size = donationList.size();
                    PointItemBinding thirdPointLayout = donationCardBinding.thirdPointLayout;
                    // When all sessions are at 100, the next-session row goes through g_2.Y. With
                    // [100, 40, 0], completedSessions is 1 against a size of 3, so the row is
                    // filled from session 1, whose progress is 40.
                    if (completedSessions == size) {
                        ConstraintLayout thirdRoot = thirdPointLayout.getRoot();
                        Intrinsics.checkNotNullExpressionValue(thirdRoot, "thirdPointLayout.root");
                        com.bumptech.glide.g_2.Y(thirdRoot);
                    } else {
                        ((HelveticaTextView) thirdPointLayout.titleText)
                                .setText(thirdPointLayout.getRoot().getContext().getString(R.string.next_session_percentage));
                        TextView percentageText = (HelveticaTextView) thirdPointLayout.valueText;
                        Context context = thirdPointLayout.getRoot().getContext();
                        Object[] formatArgs = new Object[1];
                        // getOrNull returns null for an index outside the list, so the format
                        // argument becomes null instead of an exception being thrown.
                        DonationSessionModel currentSession = kotlin.collections.CollectionsKt.getOrNull(donationList, currentIndex);
                        formatArgs[0] = currentSession != null ? com.bumptech.glide.f_2.b1(Integer.valueOf(currentSession.getProgress())) : missingProgress;
                        percentageText.setText(context.getString(R.string.percentage_number, formatArgs));
                        ConstraintLayout thirdRoot = thirdPointLayout.getRoot();
                        Intrinsics.checkNotNullExpressionValue(thirdRoot, "root");
                        com.bumptech.glide.g_2.N0(thirdRoot);
                    }
                    // The show-more label and its down arrow are reset on every bind, whatever
                    // state the previous bind left them in.
                    String knowMore = root.getContext().getString(R.string.know_more);
                    donationCardBinding.knowMoreText.setText(knowMore);
                    donationCardBinding.showMoreIcon.setImageResource(R.drawable.down_arrow);
                    // The show-more click receives this bind's card binding and response.
                    showMoreContainer.setOnClickListener(new ActionClickListener(3, donationCardBinding, response));
                    RecyclerView sessionsRecyclerView = donationCardBinding.sessionsRecyclerView;
                    sessionsRecyclerView.setAdapter(detailsAdapter);
                    Context sessionsContext = sessionsRecyclerView.getContext();
                    // Orientation 0 is LinearLayoutManager.HORIZONTAL, and the layout is not
                    // reversed.
                    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(sessionsContext, 0, false);
                    sessionsRecyclerView.setLayoutManager(linearLayoutManager);
                    // Posted so the centering runs after this bind returns, when the adapter and
                    // layout manager set just above are in place. It targets the currentIndex
                    // chosen earlier.
                    sessionsRecyclerView.post(new CenterItemRunnable(sessionsRecyclerView, currentIndex, linearLayoutManager, false));
                    boolean empty = donationList.isEmpty();
                    HelveticaTextView sessionsHeaderText = donationCardBinding.sessionsHeaderText;
                    if (empty) {
                        Intrinsics.checkNotNullExpressionValue(sessionsHeaderText, "sessionsHeaderText");
                        com.bumptech.glide.g_2.Y(sessionsHeaderText);
                    } else {
                        Intrinsics.checkNotNullExpressionValue(sessionsHeaderText, "sessionsHeaderText");
                        com.bumptech.glide.g_2.N0(sessionsHeaderText);
                    }
                    // The share click captures the formatted completed count, so sharing uses the
                    // value computed in this bind.
                    shareCampaign.setOnClickListener(new ActionClickListener(4, response, completedCountText));
                    com.bumptech.glide.g_2.N0(shareCampaign);
                    // Returning here keeps the completed-campaign setup below from running for an
                    // in-progress campaign.
                    return;
                }
                // Completed branch: the completed layout and confetti go through g_2.N0, the
                // points, expanded and show-more containers go through g_2.Y, and the share view
                // goes through g_2.c0.
                ConstraintLayout completedRoot = (ConstraintLayout) completedLayout.getRoot();
                Intrinsics.checkNotNullExpressionValue(completedRoot, "completedDonationLayout.root");
                com.bumptech.glide.g_2.N0(completedRoot);
                Intrinsics.checkNotNullExpressionValue(donationPointsLayout, "donationPointsLayout");
                com.bumptech.glide.g_2.Y(donationPointsLayout);
                Intrinsics.checkNotNullExpressionValue(expandedContainer, "expandedContainer");
                com.bumptech.glide.g_2.Y(expandedContainer);
                Intrinsics.checkNotNullExpressionValue(showMoreContainer, "showMoreContainer");
                com.bumptech.glide.g_2.Y(showMoreContainer);
                Intrinsics.checkNotNullExpressionValue(confettiImage, "donationCompleteConfettiImage");
                com.bumptech.glide.g_2.N0(confettiImage);
                // The same count of sessions at progress 100 as in the in-progress branch, shown
                // here as the total session figure.
                Iterable<DonationSessionModel> iterable = donationList;
                int completedCount;
                if (iterable instanceof Collection && ((Collection) iterable).isEmpty()) {
                    completedCount = 0;
                } else {
                    completedCount = 0;
                    for (DonationSessionModel model : iterable) {
                        if (model.getProgress() == 100 && ++completedCount < 0) {
                            kotlin.collections.CollectionsKt.throwIndexOverflow();
                            throw null;
                        }
                    }
                }
                Intrinsics.checkNotNullExpressionValue(shareCampaign, "shareCampaign");
                com.bumptech.glide.g_2.c0(shareCampaign);
                TextView totalHoursText = (HelveticaTextView) completedLayout.totalHoursText;
                // Unlike the in-progress branch, the total hours value goes to f_2.b1 even when it
                // is null.
                totalHoursText.setText(com.bumptech.glide.f_2.b1(response.getTotalHoursReadPerUsers()));
                AppUtils.applyGradientText(totalHoursText, "#FFCF00", "#E96A2C");
                TextView totalSessionsText = (HelveticaTextView) completedLayout.totalSessionsText;
                totalSessionsText.setText(com.bumptech.glide.f_2.b1(Integer.valueOf(completedCount)));
                AppUtils.applyGradientText(totalSessionsText, "#FFCF00", "#E96A2C");
                ((CardView) completedLayout.actionCard).setOnClickListener(new MultiClickListener(completedLayout, donationCampaignViewHolder, donationCardBinding, 2));
            }
        }
    }

    /**
     * Maps each view-type number to a layout and a holder: -2 SearchViewHolder, 101
     * DonationCampaignViewHolder, -3 BannerHeaderViewHolder, -4 MiniPlayerViewHolder, 0 and 300
     * TopLevelCategoryViewHolder, 1 DailyPickViewHolder, 2 CategoryViewHolder, 200
     * MiniListViewHolder, 6 and -1 MainBannerViewHolder, 500 BookListViewHolder. Any other number
     * gets a LibraryBookViewHolder around an empty View.
     */
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        RecyclerView.ViewHolder viewHolder;
        if (viewType == -2) {
            View view = BindingUtils.inflateChecked(parent, R.layout.search_bar_rv_item, parent, false,
                    "from(parent.context).inf\u2026r_rv_item, parent, false)");
            kotlin.jvm.functions.Function0 searchClick = this.searchClickListener;
            // The search holder receives a method reference to the stored function's invoke, not
            // the function object itself.
            viewHolder = new SearchViewHolder(view, searchClick::invoke);
        } else if (viewType == 101) {
            View view = BindingUtils.inflateChecked(parent, R.layout.donation_banner_layout, parent, false,
                    "from(parent.context).inf\u2026er_layout, parent, false)");
            kotlin.jvm.functions.Function1 donationClick = this.donationClickListener;
            viewHolder = new DonationCampaignViewHolder(view, donationClick);
        } else if (viewType == -3) {
            View view = BindingUtils.inflateChecked(parent, R.layout.banner_main_header_layout, parent, false,
                    "from(parent.context).inf\u2026er_layout, parent, false)");
            // headerText and the header click action are captured now, and the holder keeps them
            // for its whole lifetime.
            String header = this.headerText;
            kotlin.jvm.functions.Function0 headerClick = this.headerClickListener;
            viewHolder = new BannerHeaderViewHolder(view, header, headerClick);
        } else if (viewType == -4) {
            View view = BindingUtils.inflateChecked(parent, R.layout.mini_player_viewholder, parent, false,
                    "from(parent.context).inf\u2026iewholder, parent, false)");
            String text = this.miniPlayerText;
            kotlin.jvm.functions.Function0 miniPlayerClick = this.miniPlayerClickListener;
            viewHolder = new MiniPlayerViewHolder(view, text, miniPlayerClick::invoke);
        } else if (viewType == 0) {
            View view = BindingUtils.inflateChecked(parent, R.layout.view_holder_categories_with_image, parent, false,
                    "from(parent.context).inf\u2026ith_image, parent, false)");
            OnCategoryClickListener onCategoryClickListener = this.onTopLevelCategoryClick;
            OnSeeMoreClickListener onSeeMoreClickListener = this.subCategoryClickListener;
            // Clicks from a type 0 row are tagged with home_top_categories.
            ActionSourceScreen actionSourceScreen = ActionSourceScreen.home_top_categories;
            ActionSource actionSource = new ActionSource(actionSourceScreen, null, 6);
            viewHolder = new TopLevelCategoryViewHolder(view, onCategoryClickListener, onSeeMoreClickListener, actionSource);
        } else if (viewType == 300) {
            View view = BindingUtils.inflateChecked(parent, R.layout.view_holder_categories_with_image, parent, false,
                    "from(parent.context).inf\u2026ith_image, parent, false)");
            OnCategoryClickListener onCategoryClickListener = this.onTopLevelCategoryClick;
            OnSeeMoreClickListener onSeeMoreClickListener = this.subCategoryClickListener;
            // Same layout and holder class as type 0. Only the ActionSourceScreen differs, so
            // clicks from this row carry home_bottom_categories.
            ActionSourceScreen actionSourceScreen = ActionSourceScreen.home_bottom_categories;
            ActionSource actionSource = new ActionSource(actionSourceScreen, null, 6);
            viewHolder = new TopLevelCategoryViewHolder(view, onCategoryClickListener, onSeeMoreClickListener, actionSource);
        } else if (viewType == 1) {
            View view = BindingUtils.inflateChecked(parent, R.layout.view_holder_daily_pick, parent, false,
                    "from(parent.context).inf\u2026aily_pick, parent, false)");
            kotlin.jvm.functions.Function1 dailyPickClick = this.dailyPickClickListener;
            viewHolder = new DailyPickViewHolder(view, dailyPickClick);
        } else if (viewType == 2) {
            View view = BindingUtils.inflateChecked(parent, R.layout.view_holder_currently_reading, parent, false,
                    "from(parent.context).inf\u2026y_reading, parent, false)");
            // The fragment reference goes into the holder's item field and is later handed to the
            // inner MultiTypeAdapter.
            MainFragment fragmentRef = this.fragment;
            Intrinsics.checkNotNullParameter(fragmentRef, "fragment");
            CategoryViewHolder categoryViewHolder = new CategoryViewHolder(view);
            viewHolder = categoryViewHolder;
            categoryViewHolder.item = fragmentRef;
            int bindingStatic = ShelfBinding.ROOT_INDEX;
            DataBinderMapperImpl mapper = DataBindingUtil.mapper;
            // Binds the view that was just inflated to its generated data binding instead of
            // inflating the layout again.
            ShelfBinding containerBinding = (ShelfBinding) ViewDataBinding.bind(view, R.layout.view_holder_currently_reading, null);
            ShelfBindingImpl shelfBindingImpl = (ShelfBindingImpl) containerBinding;
            shelfBindingImpl.holder = categoryViewHolder;
            // Marks the holder variable dirty under the binding's lock. notifyChange and
            // requestRebind then schedule a rebind that reads the newly assigned holder.
            synchronized (shelfBindingImpl) {
                shelfBindingImpl.dirtyFlags |= 1L;
            }
            shelfBindingImpl.notifyChange();
            shelfBindingImpl.requestRebind();
            // The inner library list gets a MultiTypeAdapter and its ItemSpacing decoration only
            // when it has no adapter, so neither is set twice on the same list.
            if (containerBinding.libraryRv.getAdapter() == null) {
                RecyclerView libraryRv = containerBinding.libraryRv;
                Intrinsics.checkNotNullExpressionValue(libraryRv, "bi.libraryRv");
                View bindingRoot = containerBinding.getRoot();
                libraryRv.setAdapter(new MultiTypeAdapter(libraryRv, fragmentRef, bindingRoot));
                containerBinding.libraryRv.addItemDecoration(new ItemSpacing(6, false));
            }
        } else if (viewType == 200) {
            View view = BindingUtils.inflateChecked(parent, R.layout.view_holder_mini_list, parent, false,
                    "from(parent.context).inf\u2026mini_list, parent, false)");
            // requireActivity throws IllegalStateException when the fragment is not attached, so
            // this row can only be created while it is.
            FragmentActivity activity = this.fragment.requireActivity();
            Intrinsics.checkNotNullExpressionValue(activity, "fragment.requireActivity()");
            viewHolder = new MiniListViewHolder(view, activity);
        } else if (viewType == 6) {
            View view = BindingUtils.inflateChecked(parent, R.layout.main_banner_view, parent, false,
                    "from(parent.context).inf\u2026nner_view, parent, false)");
            // The second argument becomes the holder's index. At bind time it selects the middle
            // banners for 6 or the top banners for -1, and it keys the saved slider position in
            // BannerCache.
            viewHolder = new MainBannerViewHolder(view, 6);
        } else if (viewType == -1) {
            View view = BindingUtils.inflateChecked(parent, R.layout.main_banner_view, parent, false,
                    "from(parent.context).inf\u2026nner_view, parent, false)");
            viewHolder = new MainBannerViewHolder(view, -1);
        } else {
            if (viewType == 500) {
                View view = BindingUtils.inflate(parent, R.layout.item_in_all_books_view, parent, false);
                Intrinsics.checkNotNullExpressionValue(view, "v");
                FragmentActivity activity = this.fragment.requireActivity();
                Intrinsics.checkNotNullExpressionValue(activity, "fragment.requireActivity()");
                BookListViewHolder bookListViewHolder = new BookListViewHolder(view, activity, false);
                // Every book-list holder's inner list uses the adapter's shared pool. The cap of
                // 20 applies to view type -1000 within that pool and is set again each time a
                // holder is created.
                bookListViewHolder.binding.listRecyclerView.setRecycledViewPool(this.recycledViewPool);
                this.recycledViewPool.setMaxRecycledViews(-1000, 20);
                return bookListViewHolder;
            }
            // Fallback for any unrecognised view type: the holder wraps a plain View created in
            // code, with no inflated layout.
            Context context = parent.getContext();
            View view = new View(context);
            boolean dividers = this.showDividers;
            viewHolder = new LibraryBookViewHolder(view, 0, false, dividers, null, null);
        }
        return viewHolder;
    }

    /**
     * The first MainBannerViewHolder to detach after construction only clears
     * skipNextBannerDetach. Every later banner detach passes that holder's slider to
     * InstrumentUtils.stopPolling. Other holders get only the superclass behaviour.
     */
    @Override
    public final void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        super.onViewDetachedFromWindow(holder);
        // The flag is one field shared by all banner holders, so only one detach is skipped in the
        // adapter's lifetime, not one per banner.
        if (this.skipNextBannerDetach && (holder instanceof MainBannerViewHolder)) {
            this.skipNextBannerDetach = false;
        } else if (holder instanceof MainBannerViewHolder) {
            RecyclerView recyclerView = ((MainBannerViewHolder) holder).binding.mainBannerSlider;
            Intrinsics.checkNotNullExpressionValue(recyclerView, "bi.mainBannerSlider");
            InstrumentUtils.INSTANCE.stopPolling(recyclerView);
        }
    }
}
