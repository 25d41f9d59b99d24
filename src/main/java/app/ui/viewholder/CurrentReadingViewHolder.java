package app.ui.viewholder;

import android.view.View;

import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.work.WorkManager;

import com.bellador.app.MainApplication;
import com.bellador.app.R;
import com.bellador.app.repo.local_db.room.model.LocalBook;
import com.bumptech.glide.g_2;

import app.databinding2.CurrentlyReadingBinding;
import app.databinding2.CurrentlyReadingBindingImpl;
import app.aldarel.ReaderUtils;
import app.util4.AppUtils;
import formatting.Formatting;
import reader.BookFileChecker;

import kotlin.jvm.internal.Intrinsics;

import androidx.databinding.DataBindingUtil;

/**
 * Binds current_reading_item over the given view and sets this holder as the binding's viewModel.
 */
public final class CurrentReadingViewHolder extends RecyclerView.ViewHolder {
    public final CurrentlyReadingBinding binding;
    public LocalBook localBook;

    public CurrentReadingViewHolder(View view) {
        super(view);
        // Reads force initialisation of the binding class and the binder mapper.
        int rootIndex = CurrentlyReadingBinding.ROOT_INDEX;
        DataBinderMapperImpl dataBinderMapperImpl = DataBindingUtil.mapper;
        this.binding = (CurrentlyReadingBinding) ViewDataBinding.bind(view, R.layout.current_reading_item, null);
        CurrentlyReadingBindingImpl currentlyReadingBindingImpl = (CurrentlyReadingBindingImpl) this.binding;
        // Assigned before the dirty mark, so the following update sees this holder.
        currentlyReadingBindingImpl.viewModel = this;

        // Bit 1 is set while holding the binding's lock, before the binding's update calls that
        // follow.
        synchronized (currentlyReadingBindingImpl) {
            currentlyReadingBindingImpl.dirtyFlags |= 1;
        }
        currentlyReadingBindingImpl.notifyChange();
        currentlyReadingBindingImpl.requestRebind();
        View view2 = this.binding.mRoot;
        Intrinsics.checkNotNullExpressionValue(view2, "bi.root");
        g_2.o0(view2);
    }

    /**
     * The card's tap: the book opens at once where it is on the device, else its download is queued as the reader's
     * download event queues it (Formatting.openBook) and LocalBookObserver opens it once that work, named by the
     * book's id and "1", has succeeded.
     */
    public final void openBook() {
        FragmentActivity activity = AppUtils.asFragmentActivity(this.itemView.getContext());
        if (BookFileChecker.canOpen(this.localBook, true)) {
            ReaderUtils.launchBookOpen(true, activity, this.localBook);
            return;
        }
        long bookId = this.localBook.id;
        Formatting.openBook(activity, this.localBook, false, null);
        // Posted after openBook's queuing, as MainApplication posts ObserveBookDownload, so that the observer sees the
        // work openBook queues rather than an earlier one that has finished.
        this.itemView.post(() -> {
            LiveData work = WorkManager.getInstance(MainApplication.appContext).getWorkInfosForUniqueWorkLiveData(bookId + "1");
            work.observe(activity, new LocalBookObserver(work, bookId, this));
        });
    }
}
