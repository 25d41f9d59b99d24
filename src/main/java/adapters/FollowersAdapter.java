package adapters;

import android.content.Context;

import adapter.PostsAdapter;

/** The profile's followers list: PostsAdapter with its followers rows. */
public final class FollowersAdapter extends PostsAdapter {
    public FollowersAdapter(Context context) {
        super(context, KIND_FOLLOWERS);
    }
}
