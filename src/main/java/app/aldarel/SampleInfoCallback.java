package app.aldarel;

import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.bellador.app.R;
import com.bellador.app.model.api.response.book.BookInfoResponse;
import com.bellador.app.repo.local_db.room.model.LocalBook;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The book-info answer that BookOpenHandler waits for when a downloaded book's file size is not
 * known yet: once it arrives the reader opens with the same path and sample flag; a failed request
 * shows the unknown-error toast.
 */
public final class SampleInfoCallback implements Callback<BookInfoResponse> {
    public final FragmentActivity activity;
    public final LocalBook localBook;
    public final boolean automaticOpen;
    public final String path;
    public final boolean isSample;

    public SampleInfoCallback(FragmentActivity activity, LocalBook localBook, boolean automaticOpen, String path, boolean isSample) {
        this.activity = activity;
        this.localBook = localBook;
        this.automaticOpen = automaticOpen;
        this.path = path;
        this.isSample = isSample;
    }

    @Override
    public final void onResponse(Call<BookInfoResponse> call, Response<BookInfoResponse> response) {
        ReaderUtils.openReader(automaticOpen, localBook.isPublic ? "" : localBook.author, localBook.rating, localBook.lastOpened, path, activity, localBook, isSample);
    }

    @Override
    public final void onFailure(Call<BookInfoResponse> call, Throwable t) {
        Toast.makeText(activity, R.string.error_unknown, Toast.LENGTH_LONG).show();
    }
}
