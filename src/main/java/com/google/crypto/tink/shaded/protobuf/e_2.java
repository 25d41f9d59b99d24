package com.google.crypto.tink.shaded.protobuf;

import androidx.fragment.app.FragmentActivity;

import com.bellador.app.model.api.response.book.BookInfoResponse;

import app.book.navigation.AppNavigator;
import app.logging.AppLogger;
import app.parcel.ActionSource;
import app.parcel.ActionSourceScreen;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The reader's sample-info request (MainApplication, on LoadSampleInfo): once the sample's book is
 * known, the reader's activity goes to the subscription route with the end of the sample as its source.
 */
public final class e_2 implements Callback<BookInfoResponse> {
    public final FragmentActivity readerActivity;
    public final long bookId;

    public e_2(FragmentActivity readerActivity, long bookId) {
        this.readerActivity = readerActivity;
        this.bookId = bookId;
    }

    @Override
    public void onResponse(Call<BookInfoResponse> call, Response<BookInfoResponse> response) {
        BookInfoResponse info = response.body();
        if (!response.isSuccessful() || info == null) {
            AppLogger.error("Sample info of book " + bookId + " failed: " + response.code());
            return;
        }
        // Closing, the activity can no longer open the next screen.
        if (readerActivity.isFinishing()) {
            return;
        }
        AppNavigator.gateSubscriptionAction(readerActivity,
                new ActionSource(ActionSourceScreen.reader_end_of_book, String.valueOf(bookId), info.getTitle()), null, false);
    }

    @Override
    public void onFailure(Call<BookInfoResponse> call, Throwable t) {
        AppLogger.error("Sample info of book " + bookId + " failed", t);
    }
}
