/*
 * Searches every chapter's text on a background thread for sentences that contain all given
 * keywords, then publishes the matches with the keywords through the view model's LiveData. The
 * constructor starts the task at once. Each chapter is split into sentences with a BreakIterator,
 * and each matching sentence becomes a SelectionState holding its start, end and chapter index.
 */
package app.justify;

import android.os.AsyncTask;

import java.text.BreakIterator;
import java.util.ArrayList;
import java.util.Iterator;

import app.reader.Chapter;
import app.reader.layout.ReaderResource;
import app.reader.model.SelectionState;
import app.search.SearchResult;
import app.search.SearchResultLiveData;

import com.bumptech.glide.f_2;

import normalizer.ArabicNormalizer;

public final class WordSearchTask extends AsyncTask {
    public final ReaderResource book;
    public long startTime;
    public final ArrayList<String> keywords;
    public final SearchResultLiveData viewModel;

    public WordSearchTask(ArrayList<String> keywords, ReaderResource readerResource, SearchResultLiveData searchResultLiveData) {
        this.keywords = keywords;
        this.book = readerResource;
        this.viewModel = searchResultLiveData;
        execute();
    }

    @Override // android.os.AsyncTask
    public final Object doInBackground(Object[] params) {
        boolean allFound;
        if (isCancelled()) {
            return new ArrayList();
        }
        // Start time passed to f_2.P in onPostExecute.
        this.startTime = System.nanoTime();
        ArrayList<Chapter> arrayList = this.book.chapters;
        ArrayList<SelectionState> results = new ArrayList<>();
        for (int i = 0; i < arrayList.size(); i++) {
            String text = arrayList.get(i).styledTitle.toString();
            // A new sentence iterator per chapter, for the default locale; its offsets are
            // positions in the chapter's plain text.
            BreakIterator sentenceInstance = BreakIterator.getSentenceInstance();
            sentenceInstance.setText(text);
            int first = sentenceInstance.first();
            while (true) {
                int next = sentenceInstance.next();
                if (next != -1) {
                    if (isCancelled()) {
                        // Cancellation discards any matches found so far and returns an empty
                        // list.
                        return new ArrayList();
                    }
                    // Only the sentence is lowercased; keywords are compared as given.
                    String sentence = text.substring(first, next).toLowerCase();
                    Iterator<String> it = this.keywords.iterator();
                    StringBuilder normalized = null;
                    int matchCount = 0;
                    // A sentence matches when every keyword is found, in the raw or in the normalized text.
                    while (true) {
                        if (it.hasNext()) {
                            String keyword = it.next();
                            if (!sentence.contains(keyword)) {
                                // The normalized text is built at most once per sentence, and only
                                // when a keyword is missing from the raw text.
                                if (normalized == null) {
                                    normalized = ArabicNormalizer.getInstance().normalize(sentence);
                                }
                                if (normalized.indexOf(keyword) == -1) {
                                    allFound = false;
                                    break;
                                }
                            }
                            matchCount++;
                        } else {
                            allFound = true;
                            break;
                        }
                    }
                    // With an empty keyword list every sentence matches, since allFound is true
                    // and matchCount equals 0.
                    if (allFound && matchCount == this.keywords.size()) {
                        results.add(new SelectionState(first, next, i));
                    }
                    // The next sentence starts where this one ended.
                    first = next;
                } else {
                    break;
                }
            }
        }
        return results;
    }

    @Override // android.os.AsyncTask
    public final void onPostExecute(Object obj) {
        ArrayList<SelectionState> results = (ArrayList<SelectionState>) obj;
        super.onPostExecute(results);
        f_2.P(this.startTime, "End of Word search");
        // Runs on the main thread, as onPostExecute does, so setValue is used.
        this.viewModel.liveData.setValue(new SearchResult(results, this.keywords));
    }
}
