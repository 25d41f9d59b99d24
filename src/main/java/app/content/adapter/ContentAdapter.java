/*
 * Backs four different RecyclerView lists with one adapter: mini-list cards, rows of book lists, a
 * FAQ article's rows, and per-type span counts for the reader's debug screen. The constructor
 * chosen fixes mode, and mode decides how the untyped host, items and extra fields are read.
 * getItemCount and getItemViewType lay out the rows for the current mode, onCreateViewHolder
 * builds the matching holder, and onBindViewHolder fills it from items. The FAQ mode derives its
 * rows from one ArticleResponse: an optional description header, one row per child article and an
 * optional buttons footer, so both view type and child index depend on whether the description
 * text map is empty. The debug mode keeps only span types that occur, and recounts them at bind
 * time by walking every chapter of the ReaderResource held in host.
 */
package app.content.adapter;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBinderMapperImpl;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.bellador.app.R;
import com.bellador.app.model.api.response.article.ArticleResponse;
import com.bellador.app.model.api.response.content.MiniListResponse;
import com.bellador.app.model.api.response.grouped_events.Buttons;
import com.bellador.app.model.common.ItemOfAllBooksList;
import com.bumptech.glide.g_2;

import app.reader.databinding.DebugBulkSpanBaseBinding;
import app.databinding2.GroupedEventBinding;
import app.databinding2.ImageCardBinding;
import app.databinding2.BookGroupCardBinding;
import app.databinding2.FaqCategoryBinding;

import app.util2.AppHelpers;
import app.util4.AppUtils;
import app.parcel.ActionSource;
import app.parcel.ActionSourceScreen;
import app.profile.pagination.ClickActionListener;
import app.callbacks3.ArticleClickCallback;
import app.ui.viewholder.MiniListViewHolder;
import app.banner.BookListViewHolder;
import app.faq.adapter.FaqButtonsViewHolder;
import app.faq.adapter.FaqCategoryViewHolder;
import app.faq.adapter.FaqDescriptionViewHolder;
import app.faq.adapter.FaqQuestionViewHolder;
import app.faq.adapter.FaqViewWrapper;
import app.reader.Chapter;
import app.reader.layout.ReaderResource;
import app.book.navigation.FontHelper;
import reader.debug.DebugSpanProvider;
import reader.debug.ListSpanHolder;
import reader.debug.SpanBulk;
import span.SpanInfo;
import app.analytics.EventLogger;
import inflation.BindingUtils;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import codes.ShareCodes;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class ContentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    // 0: mini lists, 1: book lists, 2: FAQ article, 3: reader debug span counts
    public final int mode;
    /**
     * Activity in modes 0 and 1, the parent article name in mode 2, and the ReaderResource in mode
     * 3; every use casts it to the type its mode implies.
     */
    public final Object host;
    /**
     * MiniListResponse rows in mode 0, ItemOfAllBooksList rows in mode 1, a single ArticleResponse
     * in mode 2 and SpanBulk rows in mode 3; it is the only one of the three that can be replaced
     * after construction.
     */
    public Object items;
    /**
     * ActionSource in mode 0, the RecycledViewPool shared by nested lists in mode 1, the
     * FaqViewWrapper in mode 2 and the DebugSpanProvider in mode 3.
     */
    public final Object extra;

    /** The rows of the book-list mode. */
    public final ArrayList getList() {
        // Mode 2 stores an ArticleResponse here, so this cast throws ClassCastException in that
        // mode.
        return (ArrayList) items;
    }

    /** Replaces the rows of the book-list mode and redraws them. */
    public final void setList(ArrayList list) {
        items = list;
        // With no diff computed, every visible row is rebound and no item animations run.
        notifyDataSetChanged();
    }

    /**
     * Book-list mode starts with no rows, which arrive later through setList. The pool created
     * here is the only one, and onCreateViewHolder hands it to every holder's nested list.
     */
    public ContentAdapter(FragmentActivity activity) {
        mode = 1;
        host = activity;
        items = new ArrayList();
        extra = new RecyclerView.RecycledViewPool();
    }

    @Override
    public final int getItemCount() {
        switch (mode) {
            case 0:
                return ((ArrayList) items).size();
            case 1:
                return ((ArrayList) items).size();
            case 2:
                // One header row when the text map has content, one row per child, and one footer
                // row when buttons exist. Example: a non-empty text map, 3 children and some
                // buttons give 1 + 3 + 1 = 5. XOR with true just negates each isEmpty result.
                int size = ((ArticleResponse) items).isTextMapEmpty() ^ true ? 1 : 0;
                return (((ArticleResponse) items).getButtons().isEmpty() ^ true ? 1 : 0) + (size + ((ArticleResponse) items).getChilds().size());
            default:
                return ((ArrayList) items).size();
        }
    }

    @Override
    public final int getItemViewType(int position) {
        switch (mode) {
            // Modes 0, 1 and 3 have a single view type, so onCreateViewHolder ignores viewType for
            // them.
            case 0:
                return super.getItemViewType(position);
            case 1:
                return super.getItemViewType(position);
            case 2:
                // The footer test comes first, then the header, then the child lookup. With a
                // header, 3 children and buttons (5 rows): position 4 gives 250 and position 0
                // gives 50. Positions 1 to 3 read child position - 1 and give 100 when that child
                // has no children of its own, else 200. Without a header, the child index is
                // position itself.
                boolean textMapEmpty = ((ArticleResponse) items).isTextMapEmpty();
                // 250: buttons footer, 50: description header, 100: question, 200: category
                return (position != getItemCount() + (-1) || ((ArticleResponse) items).getButtons().isEmpty()) ? (position != 0 || textMapEmpty) ? (((ArticleResponse) items).getChilds().get(!textMapEmpty ? position - 1 : position).getChilds().isEmpty() ? 100 : 200) : 50 : 250;
            default:
                return super.getItemViewType(position);
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Only the debug branch uses this tally; being local, it starts from zero on each bind.
        int count = 0;
        switch (mode) {
            case 0: {
                // These casts rely on onCreateViewHolder having built the holder for the same
                // mode.
                MiniListViewHolder miniListViewHolder = (MiniListViewHolder) holder;
                Intrinsics.checkNotNullParameter(miniListViewHolder, "holder");
                Object item = ((ArrayList) items).get(position);
                Intrinsics.checkNotNullExpressionValue(item, "miniLists[position]");
                MiniListResponse miniListResponse = (MiniListResponse) item;
                // loadCover receives only a view and a cover index, so the row's data is set on
                // the holder before the covers load.
                miniListViewHolder.miniListResponse = miniListResponse;
                ImageCardBinding imageCardBinding = miniListViewHolder.binding;
                imageCardBinding.titleText.setText(miniListResponse.getTitle());
                ImageView imageOne = imageCardBinding.imageOne;
                Intrinsics.checkNotNullExpressionValue(imageOne, "bi.imageOne");
                // Cover indexes 0, 1 and 2 go to the three image slots in order.
                miniListViewHolder.loadCover(imageOne, 0);
                ImageView imageTwo = imageCardBinding.imageTwo;
                Intrinsics.checkNotNullExpressionValue(imageTwo, "bi.imageTwo");
                miniListViewHolder.loadCover(imageTwo, 1);
                ImageView imageThree = imageCardBinding.imageThree;
                Intrinsics.checkNotNullExpressionValue(imageThree, "bi.imageThree");
                miniListViewHolder.loadCover(imageThree, 2);
                return;
            }
            case 1: {
                BookListViewHolder bookListViewHolder = (BookListViewHolder) holder;
                Intrinsics.checkNotNullParameter(bookListViewHolder, "holder");
                Object item = ((ArrayList) items).get(position);
                Intrinsics.checkNotNullExpressionValue(item, "listItems[position]");
                bookListViewHolder.bind((ItemOfAllBooksList) item);
                return;
            }
            case 2:
                Intrinsics.checkNotNullParameter(holder, "holder");
                // Skips the description header row
                if (!((ArticleResponse) items).isTextMapEmpty()) {
                    position--;
                }
                // After the shift, question and category rows index the child list directly; with
                // a header, row 1 maps to child 0. Description and footer holders never read
                // position, so the header row's shift to -1 is harmless.
                if (holder instanceof FaqQuestionViewHolder) {
                    FaqQuestionViewHolder questionHolder = (FaqQuestionViewHolder) holder;
                    Object child = ((ArticleResponse) items).getChilds().get(position);
                    Intrinsics.checkNotNullExpressionValue(child, "article.childs[modifiedPostion]");
                    ArticleResponse childArticle = (ArticleResponse) child;
                    questionHolder.article = childArticle;
                    GroupedEventBinding groupedEventBinding = questionHolder.binding;
                    groupedEventBinding.labelView.setText(childArticle.getTitle());
                    // Fixed label text, the same one that category rows fall back to when they
                    // have no description.
                    groupedEventBinding.textView.setText("اقرأ المزيد");
                    LinearLayout linearLayout = groupedEventBinding.container;
                    // The button container starts hidden on every bind. removeAllViews then clears
                    // the buttons left over from the row this recycled holder showed before, so
                    // they do not pile up.
                    linearLayout.setVisibility(View.GONE);
                    List<Buttons> buttons = childArticle.getButtons();
                    linearLayout.removeAllViews();
                    // A null button list leaves the container empty, and so does an empty list.
                    if (buttons != null) {
                        Iterator<Buttons> it = buttons.iterator();
                        while (it.hasNext()) {
                            Buttons button = it.next();
                            Intrinsics.checkNotNullExpressionValue(button, "button");
                            // Each button is a new full-width TextView: 16 sp bold font, centred
                            // text with no font padding, and a 12 dp top margin so that stacked
                            // buttons are spaced apart.
                            TextView textView = new TextView(questionHolder.itemView.getContext());
                            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16.0f);
                            Context context = questionHolder.itemView.getContext();
                            textView.setTypeface(FontHelper.loadTypeface(questionHolder.itemView.getContext().getString(R.string.font_bold), false, context));
                            textView.setGravity(Gravity.CENTER);
                            textView.setIncludeFontPadding(false);
                            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                            layoutParams.topMargin = EventLogger.dpToPx(questionHolder.itemView, "itemView.context", 12.0f);
                            textView.setText(button.getText());
                            g_2.o0(textView);
                            String type = button.getType();
                            if (type != null) {
                                // The hash switch only narrows the candidates, and equals decides.
                                // Link gets accent-coloured text only. Secondary adds the orange
                                // border and a 48 dp minimum height. Primary gets white text on
                                // the buy_button background with the same minimum height. A null
                                // type or any other value keeps the plain styling set above.
                                switch (type.hashCode()) {
                                    case 2368538:
                                        if (type.equals("Link")) {
                                            Context linkContext = questionHolder.itemView.getContext();
                                            Intrinsics.checkNotNullExpressionValue(linkContext, "itemView.context");
                                            textView.setTextColor(ContextCompat.getColor(linkContext, R.color.colorAccent));
                                            break;
                                        }
                                        break;
                                    case 1186369876:
                                        if (type.equals("Secondary")) {
                                            Context secondaryContext = questionHolder.itemView.getContext();
                                            Intrinsics.checkNotNullExpressionValue(secondaryContext, "itemView.context");
                                            textView.setTextColor(ContextCompat.getColor(secondaryContext, R.color.colorAccent));
                                            textView.setBackgroundResource(R.drawable.button_orange_border);
                                            Context secondaryHeightContext = questionHolder.itemView.getContext();
                                            Intrinsics.checkNotNullExpressionValue(secondaryHeightContext, "itemView.context");
                                            textView.setMinHeight(AppHelpers.dpToPx(48.0f, secondaryHeightContext));
                                            break;
                                        }
                                        break;
                                    case 1349887458:
                                        if (type.equals("Primary")) {
                                            textView.setTextColor(Color.WHITE);
                                            textView.setBackgroundResource(R.drawable.buy_button);
                                            Context primaryContext = questionHolder.itemView.getContext();
                                            Intrinsics.checkNotNullExpressionValue(primaryContext, "itemView.context");
                                            textView.setMinHeight(AppHelpers.dpToPx(48.0f, primaryContext));
                                            break;
                                        }
                                        break;
                                }
                            }
                            // Layout params are applied after styling and before the view joins
                            // the container.
                            textView.setLayoutParams(layoutParams);
                            linearLayout.addView(textView);
                            // Each listener is built with its own button, so a tap acts on that
                            // button; the footer builds the same listener class with 7 in place of
                            // 8.
                            textView.setOnClickListener(new ClickActionListener(8, button, questionHolder));
                        }
                        return;
                    }
                    return;
                } else if (holder instanceof FaqCategoryViewHolder) {
                    FaqCategoryViewHolder categoryHolder = (FaqCategoryViewHolder) holder;
                    Object child = ((ArticleResponse) items).getChilds().get(position);
                    Intrinsics.checkNotNullExpressionValue(child, "article.childs[modifiedPostion]");
                    ArticleResponse childArticle = (ArticleResponse) child;
                    categoryHolder.article = childArticle;
                    FaqCategoryBinding subscriptionBinding = categoryHolder.binding;
                    subscriptionBinding.titleText.setText(childArticle.getTitle());
                    // A null or empty description map falls back to the fixed label. Otherwise the
                    // map is rendered with a FAQ action source built from the child's key and
                    // title, and a layout-change listener is attached to the subtitle.
                    String descriptionTextMap = childArticle.getDescriptionTextMap();
                    TextView subtitleText = subscriptionBinding.subtitleText;
                    if (descriptionTextMap != null && descriptionTextMap.length() != 0) {
                        Intrinsics.checkNotNullExpressionValue(subtitleText, "bi.subTitle");
                        app.util5.AppUtils.bindTextMap(subtitleText, childArticle.getDescriptionTextMap(), false, new ActionSource(ActionSourceScreen.faq, childArticle.getKey(), childArticle.getTitle()), null);
                        subtitleText.addOnLayoutChangeListener(new TwoLineEllipsizer(subtitleText, 1));
                    } else {
                        subtitleText.setText("اقرأ المزيد");
                    }
                    return;
                } else if (holder instanceof FaqDescriptionViewHolder) {
                    FaqDescriptionViewHolder descriptionHolder = (FaqDescriptionViewHolder) holder;
                    ArticleResponse article = (ArticleResponse) items;
                    Intrinsics.checkNotNullParameter(article, "article");
                    TextView title = descriptionHolder.binding.title;
                    Intrinsics.checkNotNullExpressionValue(title, "bi.title");
                    // The header renders the parent article's own description map; unlike category
                    // rows, it also passes a click callback built from the article and this
                    // holder.
                    app.util5.AppUtils.bindTextMap(title, article.getDescriptionTextMap(), false, new ActionSource(ActionSourceScreen.faq, article.getKey(), article.getTitle()), new ArticleClickCallback(1, article, descriptionHolder));
                    return;
                } else if (holder instanceof FaqButtonsViewHolder) {
                    FaqButtonsViewHolder buttonsHolder = (FaqButtonsViewHolder) holder;
                    ArticleResponse article = (ArticleResponse) items;
                    Intrinsics.checkNotNullParameter(article, "article");
                    buttonsHolder.article = article;
                    // The container is cleared first, so a rebind replaces the buttons instead of
                    // appending to them.
                    buttonsHolder.binding.buttonContainer.removeAllViews();
                    List<Buttons> buttons = article.getButtons();
                    if (buttons != null) {
                        // Same construction and type styling as the question row's buttons, but
                        // added to the footer's always-present container.
                        for (Buttons button : buttons) {
                            Intrinsics.checkNotNullExpressionValue(button, "button");
                            TextView textView = new TextView(buttonsHolder.itemView.getContext());
                            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16.0f);
                            Context context = buttonsHolder.itemView.getContext();
                            textView.setTypeface(FontHelper.loadTypeface(buttonsHolder.itemView.getContext().getString(R.string.font_bold), false, context));
                            textView.setGravity(Gravity.CENTER);
                            textView.setIncludeFontPadding(false);
                            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                            layoutParams.topMargin = EventLogger.dpToPx(buttonsHolder.itemView, "itemView.context", 12.0f);
                            textView.setText(button.getText());
                            g_2.o0(textView);
                            String type = button.getType();
                            if (type != null) {
                                switch (type.hashCode()) {
                                    case 2368538:
                                        if (type.equals("Link")) {
                                            Context linkContext = buttonsHolder.itemView.getContext();
                                            Intrinsics.checkNotNullExpressionValue(linkContext, "itemView.context");
                                            textView.setTextColor(ContextCompat.getColor(linkContext, R.color.colorAccent));
                                            break;
                                        }
                                        break;
                                    case 1186369876:
                                        if (type.equals("Secondary")) {
                                            Context secondaryContext = buttonsHolder.itemView.getContext();
                                            Intrinsics.checkNotNullExpressionValue(secondaryContext, "itemView.context");
                                            textView.setTextColor(ContextCompat.getColor(secondaryContext, R.color.colorAccent));
                                            textView.setBackgroundResource(R.drawable.button_orange_border);
                                            Context secondaryHeightContext = buttonsHolder.itemView.getContext();
                                            Intrinsics.checkNotNullExpressionValue(secondaryHeightContext, "itemView.context");
                                            textView.setMinHeight(AppHelpers.dpToPx(48.0f, secondaryHeightContext));
                                            break;
                                        }
                                        break;
                                    case 1349887458:
                                        if (type.equals("Primary")) {
                                            textView.setTextColor(Color.WHITE);
                                            textView.setBackgroundResource(R.drawable.buy_button);
                                            Context primaryContext = buttonsHolder.itemView.getContext();
                                            Intrinsics.checkNotNullExpressionValue(primaryContext, "itemView.context");
                                            textView.setMinHeight(AppHelpers.dpToPx(48.0f, primaryContext));
                                            break;
                                        }
                                        break;
                                }
                            }
                            textView.setLayoutParams(layoutParams);
                            buttonsHolder.binding.buttonContainer.addView(textView);
                            textView.setOnClickListener(new ClickActionListener(7, button, buttonsHolder));
                        }
                        return;
                    }
                    return;
                } else {
                    // Any other holder type is left unchanged.
                    return;
                }
            default: {
                ListSpanHolder listSpanHolder = (ListSpanHolder) holder;
                // Debug mode: each row stands for one span type; secondText shows its label and
                // firstText shows how many spans of that type exist.
                SpanBulk bulk = (SpanBulk) ((ArrayList) items).get(position);
                listSpanHolder.span = bulk;
                DebugBulkSpanBaseBinding spanBinding = listSpanHolder.binding;
                spanBinding.secondText.setText(bulk.label);
                // Counts spans of this type (-1 matches every type) over all chapters
                Iterator it = ((ReaderResource) listSpanHolder.adapter.host).chapters.iterator();
                while (it.hasNext()) {
                    // The whole reader resource is walked on every bind, so the cost grows with
                    // the total number of spans, not with the row.
                    for (SpanInfo spanInfo : (ArrayList<SpanInfo>) ((Chapter) it.next()).getPages()) {
                        int type = bulk.type;
                        if (type == -1 || spanInfo.type == type) {
                            count++;
                        }
                    }
                }
                // The count is computed fresh at bind time, so it reflects the chapters as they
                // are now, not as they were when the rows were built.
                spanBinding.firstText.setText(String.valueOf(count));
                return;
            }
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The try wraps every branch so that the checked Exception thrown for an unknown FAQ view
        // type can leave this method, which declares none, through sneakyThrow.
        try {
            switch (mode) {
                case 0: {
                    Intrinsics.checkNotNullParameter(parent, "parent");
                    // Mini-list holder: it takes the activity from host and the action source from
                    // extra, then gets its data binding.
                    View view = BindingUtils.inflateChecked(parent, R.layout.mini_list_layout, parent, false, "from(parent.context).inf…list_layout,parent,false)");
                    FragmentActivity activity = (FragmentActivity) host;
                    ActionSource actionSource = (ActionSource) extra;
                    Intrinsics.checkNotNullParameter(activity, "activity");
                    Intrinsics.checkNotNullParameter(actionSource, "actionSource");
                    MiniListViewHolder miniListViewHolder = new MiniListViewHolder(view);
                    miniListViewHolder.activity = activity;
                    miniListViewHolder.actionSource = actionSource;
                    // Read but unused
                    int rootIndex = ImageCardBinding.ROOT_INDEX;
                    DataBinderMapperImpl mapper = DataBindingUtil.mapper;
                    ImageCardBinding imageCardBinding = (ImageCardBinding) ViewDataBinding.bind(view, R.layout.mini_list_layout, null);
                    miniListViewHolder.binding = imageCardBinding;
                    BookGroupCardBinding cardBinding = (BookGroupCardBinding) imageCardBinding;
                    cardBinding.viewModel = miniListViewHolder;
                    // Setting the dirty bit under the binding's lock and then executing pending
                    // bindings evaluates the new viewModel's expressions at once, not on a later
                    // frame; requestRebind then schedules another pass.
                    synchronized (cardBinding) {
                        cardBinding.mDirtyFlags |= 1L;
                    }
                    cardBinding.executePendingBindings();
                    cardBinding.requestRebind();
                    View root = imageCardBinding.root;
                    Intrinsics.checkNotNullExpressionValue(root, "bi.root");
                    g_2.o0(root);
                    return miniListViewHolder;
                }
                case 1: {
                    Intrinsics.checkNotNullParameter(parent, "parent");
                    View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_in_all_books_view, parent, false);
                    Intrinsics.checkNotNullExpressionValue(view, "v");
                    // Every nested list shares the adapter's single pool, so scrolling between
                    // rows reuses inner views instead of inflating new ones.
                    BookListViewHolder bookListViewHolder = new BookListViewHolder(view, (FragmentActivity) host, false);
                    bookListViewHolder.binding.recyclerView.setRecycledViewPool((RecyclerView.RecycledViewPool) extra);
                    RecyclerView.RecycledViewPool pool = (RecyclerView.RecycledViewPool) extra;
                    // Keeps at most 20 recycled views of type -1000
                    // Views already pooled beyond 20 are dropped as well.
                    pool.setMaxRecycledViews(-1000, 20);
                    return bookListViewHolder;
                }
                case 2:
                    Intrinsics.checkNotNullParameter(parent, "parent");
                    // Every FAQ holder receives the parent article name from host; only category
                    // holders also get the wrapper, and only question holders get the whole
                    // article.
                    if (viewType == 200) {
                        View view = BindingUtils.inflateChecked(parent, R.layout.faq_category, parent, false, "from(parent.context).inf…_category, parent, false)");
                        return new FaqCategoryViewHolder(view, (FaqViewWrapper) extra, (String) host);
                    } else if (viewType == 50) {
                        View view = BindingUtils.inflateChecked(parent, R.layout.faq_description, parent, false, "from(parent.context).inf…scription, parent, false)");
                        return new FaqDescriptionViewHolder(view, (String) host);
                    } else if (viewType == 100) {
                        View view = BindingUtils.inflateChecked(parent, R.layout.faq_question, parent, false, "from(parent.context).inf…_question, parent, false)");
                        return new FaqQuestionViewHolder(view, (ArticleResponse) items, (String) host);
                    } else if (viewType == 250) {
                        View view = BindingUtils.inflateChecked(parent, R.layout.faq_butons, parent, false, "from(parent.context).inf…aq_butons, parent, false)");
                        return new FaqButtonsViewHolder(view, (String) host);
                    } else {
                        // Reached only if viewType is none of the four values getItemViewType
                        // produces.
                        throw new Exception("Un Configured type of faq");
                    }
                default: {
                    View view = BindingUtils.inflate(parent, R.layout.reader_debug_span_bulk_item, parent, false);
                    // The holder keeps this adapter, which is how onBindViewHolder reaches the
                    // ReaderResource in host.
                    return new ListSpanHolder(this, view);
                }
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Mini-list mode: itemList supplies MiniListResponse rows, and actionSource is handed to every
     * holder created.
     */
    public ContentAdapter(FragmentActivity activity, ArrayList itemList, ActionSource actionSource) {
        mode = 0;
        Intrinsics.checkNotNullParameter(activity, "activity");
        host = activity;
        items = itemList;
        extra = actionSource;
    }

    /**
     * FAQ mode: one article supplies every row, and items holds that ArticleResponse rather than a
     * list.
     */
    public ContentAdapter(String parentArticleName, ArticleResponse article, FaqViewWrapper wrapper) {
        mode = 2;
        Intrinsics.checkNotNullParameter(parentArticleName, "parentArticleName");
        Intrinsics.checkNotNullParameter(article, "article");
        host = parentArticleName;
        items = article;
        extra = wrapper;
    }

    /**
     * Debug mode builds its rows once, here, in the order the code list returns the types.
     */
    public ContentAdapter(ReaderResource initialSpans, DebugSpanProvider serviceProvider) {
        mode = 3;
        items = new ArrayList();
        extra = serviceProvider;
        host = initialSpans;
        // One row per span type that occurs at least once
        Iterator it = ((List) ShareCodes.getShareActionCodes()).iterator();
        while (it.hasNext()) {
            int type = ((Number) it.next()).intValue();
            // Same tally as onBindViewHolder, with i restarting at zero for each type. A type of
            // -1 counts every span, so it gets a row whenever any span exists at all.
            Iterator chapters = initialSpans.chapters.iterator();
            int i = 0;
            while (chapters.hasNext()) {
                for (SpanInfo spanInfo : (ArrayList<SpanInfo>) ((Chapter) chapters.next()).getPages()) {
                    if (type == -1 || spanInfo.type == type) {
                        i++;
                    }
                }
            }
            if (i > 0) {
                ((ArrayList) items).add(new SpanBulk(type));
            }
        }
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original throwable, checked or not,
        // propagates unchanged. The RuntimeException return type lets callers write throw
        // sneakyThrow(...), so no return statement is needed after the call.
        throw (T) thrown;
    }
}
