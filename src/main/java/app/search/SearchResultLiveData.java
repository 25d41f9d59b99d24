package app.search;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

/** The reader's in-book search state: the last search's result (WordSearchTask posts it). */
public final class SearchResultLiveData extends ViewModel {
    public final MutableLiveData<SearchResult> liveData = new MutableLiveData<>();
}
