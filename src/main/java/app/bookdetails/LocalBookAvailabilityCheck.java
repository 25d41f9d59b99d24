/*
 * Coroutine body that looks up a locally stored book by id and returns a Boolean telling whether
 * that copy may be opened. create and invoke copy the id and the readableOnly flag into a fresh
 * instance for each run. invokeSuspend does all the work without suspending, and rethrows any
 * failure passed in as its result.
 */
package app.bookdetails;

import com.bellador.app.repo.local_db.room.BelladorDB;
import com.bellador.app.repo.local_db.room.model.LocalBook;

import app.account.UserSessionManager;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * Checks whether the locally stored copy of the given [bookId] can be opened.
 */
public final class LocalBookAvailabilityCheck extends SuspendLambda implements Function2<Object, Object, Object> {
    public final long bookId;
    public final boolean readableOnly;

    public LocalBookAvailabilityCheck(long bookId, boolean readableOnly, Continuation continuation) {
        super(2, continuation);
        this.bookId = bookId;
        this.readableOnly = readableOnly;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new LocalBookAvailabilityCheck(this.bookId, this.readableOnly, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((LocalBookAvailabilityCheck) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        UserSessionManager userSessionManager = UserSessionManager.instance;
        // This global flag from f_2.m() gates only the checks made when readableOnly is false.
        boolean enabled = com.google.gson.internal.f_2.m();
        LocalBook book = BelladorDB.localBookStore.getLocalBook(this.bookId);
        boolean z = false;
        // The book must exist, be complete and be visible. With readableOnly, the main downloaded
        // file alone is enough. Without it, the flag must be set and either the main or the
        // alternate file may be present. For example, a complete visible book that has only the
        // alternate file passes only when readableOnly is false and the flag is true.
        if (book != null && book.isComplete() && book.isVisible && (((book.isFileDownloaded() && this.readableOnly) || ((book.isFileDownloaded() && enabled && !this.readableOnly) || (book.isFileDownloadedAlt() && enabled && !this.readableOnly))))) {
            z = true;
        }
        return Boolean.valueOf(z);
    }
}
