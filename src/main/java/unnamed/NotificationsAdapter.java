package unnamed;

import android.content.Context;

import app.library.adapter2.BelladorPostsAdapter;

/** The member's notifications list: BelladorPostsAdapter with its notification rows. */
public final class NotificationsAdapter extends BelladorPostsAdapter {
    public NotificationsAdapter(Context context) {
        super(context, KIND_NOTIFICATIONS);
    }
}
