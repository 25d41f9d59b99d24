package ratings;

import android.content.Context;

import java.util.List;

import adapter.PostsAdapter;

/** The member's ratings list: PostsAdapter with its rating rows. */
public final class RatingsAdapter extends PostsAdapter {
    public RatingsAdapter(Context context) {
        super(context, KIND_MY_RATES);
    }

    /** Appends a page of ratings. */
    public final void addAll(List items) {
        addItems(items);
    }
}
