/*
 * Retrofit callback that turns a library list response into states on the owning
 * LibraryViewModel's sortState flow. kind selects the listening-list handling or the reading-list
 * handling. Both set pendingLoad from whether the returned book list is empty. Both also send
 * unsuccessful HTTP responses to onFailure, wrapped in ExceptionWithResponse, where the empty
 * state is published and the error reported. The reading-list path also records the list's total
 * count under an analytics key chosen by the view model's sortType.
 */
package app.library;

import com.bellador.app.model.api.base.ExceptionWithResponse;
import com.bellador.app.model.api.response.audio_books.AudioBook;
import com.bellador.app.model.api.response.audio_books.ListeningListResponseModel;
import com.bellador.app.model.api.response.book_repo.ReadingListItemResponse;
import com.bellador.app.model.api.response.library.ProfileReadingListResponse;

import java.util.ArrayList;
import java.util.List;

import app.analytics.AnalyticsUtils;
import app.analytics.DeviceIdentifier;
import app.errors.ErrorReporter;
import app.parcel.Identification;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.flow.MutableStateFlow;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class ReadingListCallback implements Callback {
    // 0 handles the listening list, any other value the reading lists.
    public final int kind;
    /**
     * The view model whose sortState and pendingLoad fields this callback writes.
     */
    public final LibraryViewModel owner;

    public ReadingListCallback(LibraryViewModel libraryViewModel, int i) {
        this.kind = i;
        this.owner = libraryViewModel;
    }

    @Override
    public final void onFailure(Call call, Throwable throwable) {
        // Both kinds do the same on failure: publish ViewInflater.emptyState, then report the
        // throwable; unsuccessful HTTP responses also end here through onResponse.
        ViewInflater viewInflater = ViewInflater.emptyState;
        int i = this.kind;
        LibraryViewModel libraryViewModel = this.owner;
        switch (i) {
            case 0:
                Intrinsics.checkNotNullParameter(call, "call");
                Intrinsics.checkNotNullParameter(throwable, "t");
                libraryViewModel.sortState.setValue(viewInflater);
                ErrorReporter.reportThrowable(throwable);
                return;
            default:
                Intrinsics.checkNotNullParameter(call, "call");
                Intrinsics.checkNotNullParameter(throwable, "t");
                libraryViewModel.sortState.setValue(viewInflater);
                ErrorReporter.reportThrowable(throwable);
                return;
        }
    }

    @Override
    public final void onResponse(Call call, Response response) {
        int i = this.kind;
        boolean z = true;
        boolean isEmpty = false;
        LibraryViewModel libraryViewModel = this.owner;
        switch (i) {
            case 0:
                Intrinsics.checkNotNullParameter(call, "call");
                Intrinsics.checkNotNullParameter(response, "response");
                if (response.isSuccessful()) {
                    ListeningListResponseModel listeningListResponseModel = (ListeningListResponseModel) response.body();
                    List<AudioBook> books;
                    // pendingLoad becomes true only when the body and its book list are both
                    // non-null and the list has zero entries; a null body or null list leaves it
                    // false.
                    if (listeningListResponseModel == null || (books = listeningListResponseModel.getBooks()) == null || books.size() != 0) {
                        z = false;
                    }
                    libraryViewModel.pendingLoad = z;
                    // A successful response with no body throws NullPointerException here, after
                    // pendingLoad has already been written.
                    Intrinsics.checkNotNull(listeningListResponseModel);
                    OnListeningListBooksLoaded layoutConfig = new OnListeningListBooksLoaded();
                    layoutConfig.response = listeningListResponseModel;
                    MutableStateFlow sortState = libraryViewModel.sortState;
                    // The loaded state is published, then sortState is set to OnRetry.INSTANCE,
                    // which is the value the flow holds once this call returns.
                    sortState.setValue(layoutConfig);
                    sortState.setValue(OnRetry.INSTANCE);
                    return;
                }
                // A status outside 200 to 299 counts as unsuccessful and is handled as a failure.
                onFailure(call, new ExceptionWithResponse(response));
                return;
            default:
                Intrinsics.checkNotNullParameter(call, "call");
                Intrinsics.checkNotNullParameter(response, "response");
                if (response.isSuccessful()) {
                    ProfileReadingListResponse profileReadingListResponse = (ProfileReadingListResponse) response.body();
                    if (profileReadingListResponse != null) {
                        ArrayList<ReadingListItemResponse> books2 = profileReadingListResponse.getBooks();
                        // Same rule as the listening list: true only for a non-null list with zero
                        // entries.
                        if (books2 != null && books2.size() == 0) {
                            isEmpty = true;
                        }
                    }
                    libraryViewModel.pendingLoad = isEmpty;
                    // A successful response with no body throws NullPointerException here, after
                    // pendingLoad has been written.
                    Intrinsics.checkNotNull(profileReadingListResponse);
                    OnReadingListBooksLoaded onReadingListBooksLoaded = new OnReadingListBooksLoaded();
                    onReadingListBooksLoaded.response = profileReadingListResponse;
                    libraryViewModel.sortState.setValue(onReadingListBooksLoaded);
                    // sortType 1, 2 and 0 map to the reading, read and to-read analytics keys; any
                    // other value records nothing. Each registers one Identification holding the
                    // total count as decimal text, for example a total of 7 becomes "7".
                    int sortType = libraryViewModel.sortType;
                    if (sortType == 1) {
                        DeviceIdentifier deviceIdentifier = AnalyticsUtils.deviceInfo;
                        deviceIdentifier.getClass();
                        DeviceIdentifier.registerIdentification(CollectionsKt.listOf(new Identification("user_reading_list_books", String.valueOf(Integer.valueOf(profileReadingListResponse.getTotalCount())), 24)));
                        return;
                    } else if (sortType == 2) {
                        DeviceIdentifier deviceIdentifier = AnalyticsUtils.deviceInfo;
                        deviceIdentifier.getClass();
                        DeviceIdentifier.registerIdentification(CollectionsKt.listOf(new Identification("user_read_list_books", String.valueOf(Integer.valueOf(profileReadingListResponse.getTotalCount())), 24)));
                        return;
                    } else if (sortType == 0) {
                        DeviceIdentifier deviceIdentifier = AnalyticsUtils.deviceInfo;
                        deviceIdentifier.getClass();
                        DeviceIdentifier.registerIdentification(CollectionsKt.listOf(new Identification("user_to_read_list_books", String.valueOf(Integer.valueOf(profileReadingListResponse.getTotalCount())), 24)));
                        return;
                    } else {
                        return;
                    }
                } else {
                    // A status outside 200 to 299 takes the same path as a network failure.
                    onFailure(call, new ExceptionWithResponse(response));
                    return;
                }
        }
    }
}
