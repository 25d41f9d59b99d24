/*
 * Handles the reply to a vote request for one book. A successful HTTP response stores the book id
 * as a VotingBook in the local store and posts onRegisterBookIntereset with that id on the default
 * EventBus. An unsuccessful response is wrapped in an ExceptionWithResponse and routed to
 * onFailure. There the call and error are logged and the VoteFailureListener is told, so it can
 * reset its UI. Both mode branches run the same steps in each callback.
 */
package app.bookbutton;

import com.bellador.app.model.api.base.ExceptionWithResponse;
import com.bellador.app.model.common.events.BelladorGlobalEvents;
import com.bellador.app.model.common.events.BelladorMessageEvent;
import com.bellador.app.repo.local_db.room.BelladorDB;
import com.bellador.app.repo.local_db.room.model.VotingBook;

import kotlin.jvm.internal.Intrinsics;
import logging.EventLogger;

import org.greenrobot.eventbus.EventBus;


import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class VotingCallback implements Callback {
    public final VoteFailureListener target;
    public final long bookId;
    /**
     * Selects a branch in both callbacks, but every value leads to the same actions.
     */
    public final int mode;

    public VotingCallback(VoteFailureListener target, long bookId, int mode) {
        this.mode = mode;
        this.target = target;
        this.bookId = bookId;
    }

    @Override
    public void onResponse(Call call, Response response) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(response, "response");

        switch (mode){
            case 0:
                    // On success, the vote for bookId is kept (the button then reads as registered) and
                    // onRegisterBookIntereset is broadcast with the id attached.
                    if (response.raw().isSuccessful()) {
                        // Throws NullPointerException when target is null, before anything is
                        // stored or posted.
                        target.getClass();
                        BelladorDB.localBookStore.insertVotingBook(
                                new VotingBook(bookId)
                        );

                        BelladorMessageEvent event = new BelladorMessageEvent(BelladorGlobalEvents.onRegisterBookIntereset);
                        event.attachment = this.bookId;
                        EventBus.getDefault().post(event);

                    } else this.onFailure(call, new ExceptionWithResponse(response));
                break;
            // Every mode other than 0 repeats mode 0's steps exactly.
            default:
                if (response.raw().isSuccessful()) {
                    target.getClass();
                    BelladorDB.localBookStore.insertVotingBook(new VotingBook(bookId));

                    BelladorMessageEvent event = new BelladorMessageEvent(BelladorGlobalEvents.onRegisterBookIntereset);
                    event.attachment = this.bookId;
                    EventBus.getDefault().post(event);

                } else this.onFailure(call, new ExceptionWithResponse(response));
                break;
        }

    }

    @Override
    public void onFailure(Call call, Throwable t) {
        // Logs before notifying, so the error is recorded even if the listener throws.
        EventLogger.logFailure(call, "call", t, "t", t);

        // Both branches notify the listener; with BookButtonTextUpdater this hides the progress
        // bar and restores the caption.
        switch (mode){
            case 0:
                target.onVoteFailed();
            break;
            default:
                target.onVoteFailed();
            break;
        }
    }

}
