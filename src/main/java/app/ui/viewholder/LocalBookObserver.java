/*
 * Watches the LiveData list of WorkInfo for one unique work and reacts only to the first entry. On
 * SUCCEEDED it stops observing, loads the book with the stored id from the local book store and
 * opens it with the activity behind the holder's item view. On FAILED it only stops observing. Any
 * other state leaves it attached for the next emission.
 */
package app.ui.viewholder;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.work.WorkInfo;

import app.aldarel.ReaderUtils;
import app.callbacks3.FragmentTransactions;
import app.util4.AppUtils;

import com.bellador.app.repo.local_db.room.BelladorDB;
import com.bellador.app.repo.local_db.room.model.LocalBook;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class LocalBookObserver implements Observer {
    public final LiveData liveData;
    public final long bookId;
    public final CurrentReadingViewHolder holder;

    public LocalBookObserver(LiveData liveData, long bookId, CurrentReadingViewHolder currentReadingViewHolder) {
        this.liveData = liveData;
        this.bookId = bookId;
        this.holder = currentReadingViewHolder;
    }

    @Override
    public final void onChanged(Object obj) {
        List list = (List) obj;
        Intrinsics.checkNotNullParameter(list, "value");
        // An empty list means no work is known under that name yet, so the observer stays attached
        // and waits.
        if (list.isEmpty()) {
            return;
        }
        // Ordinals follow WorkInfo.State: 2 is SUCCEEDED and 3 is FAILED. ENQUEUED, RUNNING,
        // BLOCKED and CANCELLED all fall through and keep observing.
        int state = ((WorkInfo) list.get(0)).getState().ordinal();
        LiveData liveData = this.liveData;
        if (state != 2) {
            if (state == 3) {
                liveData.removeObserver(this);
                return;
            }
            return;
        }
        // The observer is removed before the launch, so a later emission can't open the book a
        // second time.
        liveData.removeObserver(this);
        // Any failure is swallowed and nothing opens, including a null book that trips
        // checkNotNull.
        try {
            LocalBook book = BelladorDB.localBookStore.getLocalBook(this.bookId);
            FragmentActivity activity = AppUtils.asFragmentActivity(this.holder.itemView.getContext());
            Intrinsics.checkNotNull(book);
            ReaderUtils.launchBookOpen(true, activity, book);
        } catch (Exception ignored) {
        }
    }
}
