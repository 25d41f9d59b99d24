/*
 * Handles local broadcasts for a BelladorListFragment, with behavior fixed by the type given at
 * construction. Type 0 reloads the whole feed on any intent. Other types act on ACTION_LIKE or
 * ACTION_COMMENT: they find the post by the EXTRA_LIKE_ITEM_ID extra in the fragment's
 * postsAdapter, change it in place, write it back and redraw the list. A post that is not
 * currently loaded is ignored.
 */
package wall;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.bellador.app.model.api.response.abjjadyah.SinglePostResponse;
import com.bellador.app.model.api.response.abjjadyah.comment.CommentsResponseParcel;

import logging.Logs;

public final class BelladorBroadcastReceiver extends BroadcastReceiver {
    public final int type;

    public final BelladorListFragment parent;

    public BelladorBroadcastReceiver(BelladorListFragment parent, int type) {
        this.type = type;
        this.parent = parent;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // The list fragment registers type 0 for ACTION_REFRESH_UI and type 1 for both the like
        // and the comment actions.
        switch (this.type) {
            case 0:
                this.parent.onRefresh();
                return;
            default:
                if (intent.getAction().equals("ACTION_LIKE")) {
                    int index = BelladorListFragment.indexOfPost(this.parent, intent.getExtras().getLong("EXTRA_LIKE_ITEM_ID"));
                    // Skipped when indexOfPost returns -1, meaning the post is not in the loaded
                    // list.
                    if (!com.google.gson.internal.f_2.w(7, false, null, null, null) && index != -1) {
                        SinglePostResponse post = (SinglePostResponse) this.parent.postsAdapter.items.get(index);
                        // The count is changed before the flag is flipped, so it reads the old
                        // state. A liked post with 10 likes drops to 9 and becomes unliked. An
                        // unliked post with 10 rises to 11 and becomes liked.
                        post.setLikeCount(post.getMemberLikesPost() ? post.getLikeCount() - 1 : post.getLikeCount() + 1);
                        post.setMemberLikesPost(!post.getMemberLikesPost());
                        Logs.DEFAULT.tag("BelladorListFragment");
                        Logs.DEFAULT.debug("likePost " + post.getMemberLikesPost());
                        this.parent.postsAdapter.items.set(index, post);
                        this.parent.postsAdapter.notifyDataSetChanged();
                        this.parent.postsAdapter.notifyDataSetChanged();
                        return;
                    }
                } else if (intent.getAction().equals("ACTION_COMMENT")) {
                    int index = BelladorListFragment.indexOfPost(this.parent, intent.getExtras().getLong("EXTRA_LIKE_ITEM_ID"));
                    // The comment is read from the extras even when the post is not found, and is
                    // then discarded.
                    CommentsResponseParcel comment = intent.getExtras().getParcelable("EXTRA_COMMENT");
                    if (!com.google.gson.internal.f_2.w(6, false, null, null, null) && index != -1) {
                        SinglePostResponse post = (SinglePostResponse) this.parent.postsAdapter.items.get(index);
                        // Appends the comment to the post's own comment list in place.
                        post.getComments().add(comment);
                        this.parent.postsAdapter.items.set(index, post);
                        this.parent.postsAdapter.notifyDataSetChanged();
                    }
                }
        }
    }
}
