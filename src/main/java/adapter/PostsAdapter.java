package adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bellador.app.R;
import com.bellador.app.model.api.response.author.AuthorResponse;
import com.bellador.app.model.api.response.book.BookResponse;
import com.bellador.app.model.api.response.unused.RatingItemResponse;
import com.bellador.app.ui.custom_view.bellador.profile.ProfileFollowingAuthorsItemView;
import com.bellador.app.ui.custom_view.bellador.profile.ProfileFollowingBooksItemView;
import com.bellador.app.ui.custom_view.bellador.profile.ProfileMyRatesItemView;

import app.adapter2.ListBaseAdapter;
import app.book.navigation.FontHelper;

import java.util.ArrayList;

/**
 * List adapter of the profile lists. The kind fixes the rows: 4 followers and 7 followed readers
 * (member rows; the member info the server sends carries no fields to show), 5 followed authors
 * (AuthorResponse), 6 followed books (BookResponse), 8 the member's ratings (RatingItemResponse).
 * items is the same list as data.
 */
public class PostsAdapter extends ListBaseAdapter {
    public static final int KIND_FOLLOWERS = 4;
    public static final int KIND_FOLLOWING_AUTHORS = 5;
    public static final int KIND_FOLLOWING_BOOKS = 6;
    public static final int KIND_FOLLOWING_READERS = 7;
    public static final int KIND_MY_RATES = 8;

    public final int kind;
    public final ArrayList items = this.data;

    public PostsAdapter(Context context, int kind) {
        super(context);
        this.kind = kind;
    }

    @Override
    public final View newView(int position, LayoutInflater inflater, ViewGroup parent) {
        int layout;
        switch (this.kind) {
            case KIND_FOLLOWING_AUTHORS:
                layout = R.layout.item_profile_following_author;
                break;
            case KIND_FOLLOWING_BOOKS:
                layout = R.layout.item_profile_following_book;
                break;
            case KIND_MY_RATES:
                layout = R.layout.item_profile_my_rate;
                break;
            default:
                layout = R.layout.item_profile_following_reader;
                break;
        }
        View view = inflater.inflate(layout, parent, false);
        FontHelper.applyToViewGroup((ViewGroup) view);
        return view;
    }

    @Override
    public final void bindView(View view, int position, Object item) {
        switch (this.kind) {
            case KIND_FOLLOWING_AUTHORS:
                ((ProfileFollowingAuthorsItemView) view).bind((AuthorResponse) item);
                break;
            case KIND_FOLLOWING_BOOKS:
                ((ProfileFollowingBooksItemView) view).bind((BookResponse) item);
                break;
            case KIND_MY_RATES:
                ((ProfileMyRatesItemView) view).bind((RatingItemResponse) item);
                break;
            default:
                // Follower rows keep their layout: MemberInfoResponse has nothing to bind.
                break;
        }
    }
}
