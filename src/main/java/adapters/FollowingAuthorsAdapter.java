package adapters;

import android.content.Context;

import adapter.PostsAdapter;

/** The profile's followed authors list: PostsAdapter with its followed authors rows. */
public final class FollowingAuthorsAdapter extends PostsAdapter {
    public FollowingAuthorsAdapter(Context context) {
        super(context, KIND_FOLLOWING_AUTHORS);
    }
}
