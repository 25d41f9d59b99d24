package app.bookbutton;

import com.bellador.app.model.api.base.ExceptionWithResponse;
import com.bellador.app.model.common.events.BelladorGlobalEvents;
import com.bellador.app.model.common.events.BelladorMessageEvent;
import com.bellador.app.repo.local_db.room.BelladorDB;
import com.bellador.app.repo.local_db.room.model.VotingBook;

import kotlin.jvm.internal.Intrinsics;
import logging.EventLogger;

import org.greenrobot.eventbus.EventBus;


import uy.h_2;
import uy.k_2;
import uy.t0_2;

/**
 * mode 0 and every other value currently run identical steps.
 */
public final class VotingCallback implements k_2 {
    public final VoteFailureListener target;
    public final long bookId;
    public final int mode;

    public VotingCallback(VoteFailureListener target, long bookId, int mode) {
        this.mode = mode;
        this.target = target;
        this.bookId = bookId;
    }

    @Override
    public void j(h_2 call, t0_2 response) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(response, "response");

        switch (mode){
            case 0:
                    // On success, the vote for bookId is kept (the button then reads as registered) and
                    // onRegisterBookIntereset is broadcast with the id attached.
                    if (response.a.e()) {
                        target.getClass();
                        BelladorDB.localBookStore.insertVotingBook(
                                new VotingBook(bookId)
                        );

                        BelladorMessageEvent event = new BelladorMessageEvent(BelladorGlobalEvents.onRegisterBookIntereset);
                        event.attachment = this.bookId;
                        EventBus.getDefault().post(event);

                    } else this.o(call, new ExceptionWithResponse(response));
                break;
            default:
                if (response.a.e()) {
                    target.getClass();
                    BelladorDB.localBookStore.insertVotingBook(new VotingBook(bookId));

                    BelladorMessageEvent event = new BelladorMessageEvent(BelladorGlobalEvents.onRegisterBookIntereset);
                    event.attachment = this.bookId;
                    EventBus.getDefault().post(event);

                } else this.o(call, new ExceptionWithResponse(response));
                break;
        }

    }

    @Override
    public void o(h_2 call, Throwable t) {
        // The failure is logged before the target is told, in both modes.
        EventLogger.logFailure(call, "call", t, "t", t);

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
