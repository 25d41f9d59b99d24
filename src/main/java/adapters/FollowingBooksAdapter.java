package adapters;

import android.content.Context;

import adapter.PostsAdapter;

/** The profile's followed books list: PostsAdapter with its followed books rows. */
public final class FollowingBooksAdapter extends PostsAdapter {
    public FollowingBooksAdapter(Context context) {
        super(context, KIND_FOLLOWING_BOOKS);
    }
}
