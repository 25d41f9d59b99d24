/*
 * Click listener for two mini-player actions, chosen by type. Type 0 runs the holder's retry
 * callback, releases the player with CLOSE_PLAYER and then calls g_2.Y on the root view. Any other
 * type calls g_2.Y on the root view and opens the full player screen from the book data in
 * AudioBookManager.state, passing OPEN_DETAILS.
 */
package app.audiobook3;

import android.view.View;

import audiobook.AudioBookMetadata;
import kotlin.jvm.internal.Intrinsics;
import app.book.navigation.AppNavigator;
import app.util4.AppUtils;

public final class ClickHandler implements View.OnClickListener {
    public final int type;
    public final AudioPlayerViewHolder holder;

    public ClickHandler(AudioPlayerViewHolder holder, int type) {
        this.type = type;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0: {
                Intrinsics.checkNotNullParameter(this.holder, "this$0");
                this.holder.onRetry.invoke();
                app.audiobook3.AudioBookManager.release(AppContextProvider.CLOSE_PLAYER);
                com.bumptech.glide.g_2.Y(this.holder.rootView);
                return;
            }
            default: {
                Intrinsics.checkNotNullParameter(this.holder, "this$0");
                com.bumptech.glide.g_2.Y(this.holder.rootView);
                androidx.fragment.app.FragmentActivity activity = AppUtils.asFragmentActivity();
                Long bookId = app.audiobook3.AudioBookManager.state.bookId;
                // A missing book id or edition id is sent as -1L, not null. For example, a state
                // with bookId 42 and no edition opens the player with 42 and -1.
                long bookIdValue = bookId != null ? (long) bookId : -1L;
                Long editionId = app.audiobook3.AudioBookManager.state.bookEditionId;
                long editionIdValue = editionId != null ? (long) editionId : -1L;
                AudioBookMetadata state = app.audiobook3.AudioBookManager.state;
                AppNavigator.showAudioBookPlayer(
                        activity,
                        bookIdValue,
                        editionIdValue,
                        state.bookName,
                        state.bookCoverUrl,
                        state.bookPublisher,
                        state.isSample,
                        state.bookType,
                        state.currentChapters,
                        AppContextProvider.OPEN_DETAILS);
                return;
            }
        }
    }
}
