/*
 * Turns a list of social-screen models into ListView rows for the ListBaseAdapter base. setItems
 * refills the shared data list in place, newView builds the row for a position according to the
 * kind, and bindView fills a row from its item. Only the posts kind reports more than one view
 * type, so a recycled post row is reused only for a post of the same template type. Every other
 * kind reports view type 0 and inflates a single layout. The kind is fixed at construction, so one
 * adapter never mixes row kinds.
 */
package app.library.adapter2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bellador.app.R;
import com.bellador.app.model.api.response.abjjadyah.NewsFeedParamsUtils;
import com.bellador.app.model.api.response.abjjadyah.SinglePostResponse;
import com.bellador.app.model.api.response.abjjadyah.comment.CommentsResponseParcel;
import com.bellador.app.model.api.response.author.AuthorResponse;
import com.bellador.app.model.api.response.book.quote.TopQuote;
import com.bellador.app.model.api.response.book.review.ReviewItemResponse;
import com.bellador.app.model.api.response.notification.NotificationsResponse;
import com.bellador.app.ui.custom_view.bellador.bellador.BelladorAddAuthorItemView;
import com.bellador.app.ui.custom_view.bellador.bellador.BelladorAddBookItemView;
import com.bellador.app.ui.custom_view.bellador.bellador.BelladorAddQuoteItemView;
import com.bellador.app.ui.custom_view.bellador.bellador.BelladorBookGotReviewItemView;
import com.bellador.app.ui.custom_view.bellador.bellador.BelladorBookProgressItemView;
import com.bellador.app.ui.custom_view.bellador.bellador.BelladorBookRateItemView;
import com.bellador.app.ui.custom_view.bellador.bellador.BelladorBookReviewItemView;
import com.bellador.app.ui.custom_view.bellador.bellador.BelladorReadingNowItemView;
import com.bellador.app.ui.custom_view.bellador.book.BookQuoteLayoutView;
import com.bellador.app.ui.custom_view.bellador.common.CommentItemView;

import app.adapter2.ListBaseAdapter;
import app.book.navigation.FontHelper;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/**
 * List adapter of the social screens. The kind fixes the rows: 0 board posts (feed, profile
 * posts; SinglePostResponse drawn by their template id), 1 comments (CommentsResponseParcel),
 * 2 book quotes (TopQuote), 3 notifications (NotificationsResponse), 9 the member's reviewed
 * books (ReviewItemResponse: title and main author). items is the same list as data.
 */
public class BelladorPostsAdapter extends ListBaseAdapter {
    /**
     * These are the kind values passed to the constructor; newView and bindView switch on them,
     * and any other value takes their posts branch.
     */
    public static final int KIND_POSTS = 0;
    public static final int KIND_COMMENTS = 1;
    public static final int KIND_QUOTES = 2;
    public static final int KIND_NOTIFICATIONS = 3;
    /** The text of notification templates 9 to 12: posted to the board, commented, liked, followed. */
    private static final int[] NOTIFICATION_TEXTS = {R.string.notification_posted, R.string.notification_commented,
            R.string.notification_liked, R.string.notification_followed};
    public static final int KIND_MY_REVIEWS = 9;

    /** Post view types come from NewsFeedParamsUtils.getTypeId, 0 to 10. */
    private static final int POST_VIEW_TYPES = 11;

    public final Context context;
    public final int kind;
    /**
     * This initializer runs after super(context) returns, so it refers to whatever data list the
     * base class holds at that point; setItems mutates that list in place, which keeps items and
     * data in step.
     */
    public final ArrayList items = this.data;

    public BelladorPostsAdapter(Context context, int kind) {
        super(context);
        this.context = context;
        this.kind = kind;
    }

    private boolean isPosts() {
        return this.kind == KIND_POSTS;
    }

    /** Replaces the rows with the given list; null leaves the adapter empty. */
    public final void setItems(List newItems) {
        // Clearing and refilling the existing list, rather than assigning a new one, keeps items
        // pointing at the rows that are actually shown.
        this.data.clear();
        if (newItems != null) {
            this.data.addAll(newItems);
        }
        // Without this notification the ListView would keep drawing the old rows and count.
        notifyDataSetChanged();
    }

    public final int getItemsCount() {
        return this.data.size();
    }

    @Override
    public final int getViewTypeCount() {
        // Each value getItemViewType returns for a post must be below this count, or be -1;
        // otherwise ListView's recycler indexes past its scrap lists.
        return isPosts() ? POST_VIEW_TYPES : 1;
    }

    @Override
    public final int getItemViewType(int position) {
        if (!isPosts()) {
            return 0;
        }
        // The cast assumes every row of the posts kind is a SinglePostResponse; only a null
        // template id maps to -1 here.
        Integer templateId = ((SinglePostResponse) getItemAt(position)).getTemplateId();
        // Unknown templates give -1, which ListView treats as a row it never recycles.
        return templateId == null ? -1 : NewsFeedParamsUtils.getTypeId(templateId);
    }

    @Override
    public final View newView(int position, LayoutInflater inflater, ViewGroup parent) {
        View view;
        switch (this.kind) {
            case KIND_COMMENTS:
                view = inflater.inflate(R.layout.item_comment, parent, false);
                break;
            case KIND_QUOTES:
                view = inflater.inflate(R.layout.layout_book_quote_view, parent, false);
                break;
            case KIND_NOTIFICATIONS:
                view = inflater.inflate(R.layout.item_notification, parent, false);
                break;
            case KIND_MY_REVIEWS:
                view = inflater.inflate(android.R.layout.simple_list_item_2, parent, false);
                break;
            default:
                // Only post rows look at their item at creation time, because the row class
                // depends on the post's template.
                SinglePostResponse post = (SinglePostResponse) getItemAt(position);
                // A null template skips getBelladorBindedView, as does a template it returns no
                // view for, and both end in the blank View below.
                view = post.getTemplateId() == null ? null
                        : NewsFeedParamsUtils.getBelladorBindedView(this.context, post, false);
                if (view == null) {
                    // A template without a row view still takes a (blank) row.
                    view = new View(this.context);
                }
                break;
        }
        // Fonts are applied once when a row is created, so recycled rows keep them; the blank View
        // rows are not ViewGroups and are skipped.
        if (view instanceof ViewGroup) {
            FontHelper.applyToViewGroup((ViewGroup) view);
        }
        return view;
    }

    @Override
    public final void bindView(View view, int position, Object item) {
        switch (this.kind) {
            // A comment row's root is the CommentItemView itself, while a quote row finds its
            // BookQuoteLayoutView by id inside the inflated layout.
            case KIND_COMMENTS:
                ((CommentItemView) view).bindComment((CommentsResponseParcel) item);
                break;
            case KIND_QUOTES:
                BookQuoteLayoutView quoteView = view.findViewById(R.id.bookQuoteLayoutView);
                quoteView.bindQuote((TopQuote) item, false, null);
                break;
            case KIND_NOTIFICATIONS:
                NotificationsResponse notification = (NotificationsResponse) item;
                // The time, message and username views are each null-checked, so a row missing any
                // of them simply leaves that part out.
                TextView time = view.findViewById(R.id.time);
                if (time != null) {
                    time.setText(com.bumptech.glide.g_2.P(this.context, notification.getEntryDate()));
                }
                // What happened, by the notification's template (9 to 12, as NotificationDetailsActivity opens them).
                TextView message = view.findViewById(R.id.message);
                Integer template = notification.getTemplateId();
                // Templates 9 to 12 index NOTIFICATION_TEXTS; for example, 11 gives 2, which is
                // notification_liked. Template 13 gives 4 and a null template gives -1, and both
                // are out of range, so the message is empty.
                int what = template == null ? -1 : template - 9;
                if (message != null) {
                    message.setText(what >= 0 && what < NOTIFICATION_TEXTS.length ? this.context.getString(NOTIFICATION_TEXTS[what]) : "");
                }
                // Every notification template's params name the member who caused it.
                TextView username = view.findViewById(R.id.username);
                JsonObject params = notification.getParams();
                if (username != null) {
                    // A PosterName key that is absent, or holds JSON null, shows an empty name
                    // instead of throwing.
                    username.setText(params != null && params.has("PosterName") && !params.get("PosterName").isJsonNull()
                            ? params.get("PosterName").getAsString() : "");
                }
                break;
            case KIND_MY_REVIEWS:
                ReviewItemResponse reviewed = (ReviewItemResponse) item;
                ((TextView) view.findViewById(android.R.id.text1)).setText(reviewed.getTitle());
                AuthorResponse author = AuthorResponse.Companion.getMainAuthor(reviewed.getAuthors());
                ((TextView) view.findViewById(android.R.id.text2)).setText(author == null ? "" : author.getName());
                break;
            default:
                // The default branch covers the posts kind, and the row is rebound because
                // recycled post rows arrive holding another post's data.
                bindPost(view, (SinglePostResponse) item);
                break;
        }
    }

    /** Rebinds a recycled post row with the row class NewsFeedParamsUtils made for its template. */
    private static void bindPost(View view, SinglePostResponse post) {
        // A view that matches none of these classes, such as the blank View made for a missing
        // template, is left unbound.
        if (view instanceof BelladorAddQuoteItemView) {
            ((BelladorAddQuoteItemView) view).bindPost(post, false);
        } else if (view instanceof BelladorBookRateItemView) {
            ((BelladorBookRateItemView) view).bindRate(post, false);
        } else if (view instanceof BelladorBookReviewItemView) {
            ((BelladorBookReviewItemView) view).bindReview(post, false);
        } else if (view instanceof BelladorBookProgressItemView) {
            ((BelladorBookProgressItemView) view).bindProgress(post, false);
        } else if (view instanceof BelladorBookGotReviewItemView) {
            ((BelladorBookGotReviewItemView) view).bind(post, false);
        } else if (view instanceof BelladorReadingNowItemView) {
            ((BelladorReadingNowItemView) view).bindListing(post, false);
        } else if (view instanceof BelladorAddAuthorItemView) {
            ((BelladorAddAuthorItemView) view).bindPost(post, false);
        } else if (view instanceof BelladorAddBookItemView) {
            ((BelladorAddBookItemView) view).bindPost(post, false);
        }
    }
}
