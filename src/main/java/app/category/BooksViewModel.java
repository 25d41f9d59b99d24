/*
 * Holds browsing state for one category and loads its books page by page through the default API.
 * BooksResponseCallback with type 0 stores each result and publishes it on events, which starts at
 * OnStarted. eventsShared is the same flow object as events.
 */
package app.category;

import android.content.Context;

import androidx.lifecycle.ViewModel;

import com.bellador.app.MainApplication;
import com.bellador.app.model.api.response.content.BooksPaged;
import com.bellador.app.model.api.response.content.TopLevelCategory;

import java.util.Collections;
import kotlinx.coroutines.flow.StateFlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlin.jvm.internal.Intrinsics;
import app.network.ApiFactory;
import app.parcel.ActionSource;

public final class BooksViewModel extends ViewModel {
    public long categoryId;
    public TopLevelCategory category;
    public int page;
    public BooksPaged booksPaged;
    public ActionSource dialogState;
    public final MutableStateFlow events = StateFlowKt.MutableStateFlow(OnStarted.INSTANCE);
    public final MutableStateFlow eventsShared = events;
    public String searchQuery = "";
    public int pageSize = 6;

    public final void loadBooks() {
        long j;
        // Incremented before the request, so with page starting at 0 the first call asks for page
        // 1 and the next for page 2.
        this.page++;
        TopLevelCategory topLevelCategory = this.category;
        // A set category's id takes precedence over categoryId.
        if (topLevelCategory != null) {
            j = topLevelCategory.getId();
        } else {
            j = this.categoryId;
        }
        Context context = MainApplication.appContext;
        Intrinsics.checkNotNull(context);
        ApiFactory.getDefaultApi(context).getBooksPaged(null, 20, this.page, this.pageSize, null, null, Collections.singletonList(j)).enqueue(new BooksResponseCallback(this, 0));
    }
}
