package adapters;

import android.content.Context;

import adapter.PostsAdapter;

/** The profile's followed readers list: PostsAdapter with its followed readers rows. */
public final class FollowingReadersAdapter extends PostsAdapter {
    public FollowingReadersAdapter(Context context) {
        super(context, KIND_FOLLOWING_READERS);
    }
}
