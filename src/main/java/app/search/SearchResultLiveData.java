package app.search;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.bellador.app.R;

import java.util.ArrayList;
import java.util.Locale;

import app.justify.WordSearchTask;
import app.reader.layout.ReaderResource;
import normalizer.ArabicNormalizer;

/** The reader's in-book search state: the last search's result (WordSearchTask posts it). */
public final class SearchResultLiveData extends ViewModel {
    public final MutableLiveData<SearchResult> liveData = new MutableLiveData<>();
    /** A search in progress (or one that cannot run), shown in place of the results. */
    public final MutableLiveData<SearchFeedback> feedback = new MutableLiveData<>();
    /** A message resource to show as a toast. */
    public final MutableLiveData<Integer> toast = new MutableLiveData<>();
    /** The running search; a new query cancels it. */
    public WordSearchTask task;

    /**
     * Searches the book's chapters for sentences holding every word of the query (split on white space, each word
     * folded by ArabicNormalizer as WordSearchTask and ReaderAdapter fold the text they match it against).
     * An empty query clears the results; a book without chapters shows an error.
     */
    public final void search(String query, boolean fromTyping, ReaderResource book) {
        if (task != null) {
            task.cancel(true);
            task = null;
        }
        ArrayList<String> words = new ArrayList<>();
        for (String word : query.trim().toLowerCase(Locale.ROOT).split("\\s+")) {
            if (!word.isEmpty()) {
                words.add(ArabicNormalizer.getInstance().normalize(word).toString());
            }
        }
        if (words.isEmpty()) {
            liveData.setValue(new SearchResult(new ArrayList<>(), words));
            return;
        }
        if (book == null || book.chapters == null || book.chapters.isEmpty()) {
            toast.setValue(R.string.something_went_wrong);
            return;
        }
        feedback.setValue(new SearchFeedback(words, R.string.reader_search_started));
        task = new WordSearchTask(words, book, this);
    }

    @Override
    protected void onCleared() {
        if (task != null) {
            task.cancel(true);
        }
    }
}
