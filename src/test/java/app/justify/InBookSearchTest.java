package app.justify;

import android.os.Looper;
import android.text.SpannableString;

import app.reader.Chapter;
import app.reader.layout.ReaderResource;
import app.reader.model.SelectionState;
import app.search.SearchResult;
import app.search.SearchResultLiveData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * Reader tools, search in book: what the reader's search field does on each change (RegistrationTextWatcher
 * calls SearchResultLiveData.search with the open book), the app's WordSearchTask going through the book's chapters
 * sentence by sentence. A query typed without hamza finds the sentences holding every word, in each chapter, and
 * reports them by chapter and chapter-relative offsets; a word typed with another letter form (alef maqsura for
 * yeh) finds it too.
 */
@RunWith(RobolectricTestRunner.class)
public class InBookSearchTest {

    private static Chapter chapter(int index, int start, String text) {
        return new Chapter(start, start + text.length(), null, new SpannableString(text), "chapter " + index, index, 0);
    }

    @Test
    public void findsTheSentencesHoldingEveryWordInEachChapter() throws Exception {
        String first = "ذهب أحمد إلى المكتبة صباحا. ثم قرأ كتابا عن البحر. عاد أحمد إلى البيت.";
        String second = "في المكتبة كتب كثيرة. قرأ أحمد كتابا في المكتبة.";
        ReaderResource book = ReaderResource.createInstance();
        book.chapters.add(chapter(0, 0, first));
        book.chapters.add(chapter(1, first.length(), second));

        SearchResultLiveData search = new SearchResultLiveData();
        search.search("  احمد   المكتبة ", true, book);
        assertNotNull("the search starts", search.feedback.getValue());
        long deadline = System.currentTimeMillis() + 10_000;
        while (search.liveData.getValue() == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        SearchResult result = search.liveData.getValue();
        assertNotNull("the search reports", result);
        // The words as the text is folded (ArabicNormalizer), which is how the results list marks them.
        assertEquals(Arrays.asList("احمد", "المكتبه"), result.keywords);

        List<String> found = new ArrayList<>();
        for (SelectionState hit : result.results) {
            String text = hit.color == 0 ? first : second;
            found.add(hit.color + ":" + text.substring(hit.startIndex, hit.endIndex).trim());
        }
        assertEquals(Arrays.asList("0:ذهب أحمد إلى المكتبة صباحا.", "1:قرأ أحمد كتابا في المكتبة."), found);
    }

    @Test
    public void aWordTypedWithAlefMaqsuraFindsItWrittenWithYeh() throws Exception {
        String text = "جلس في المكتبة. ثم عاد إلى البيت.";
        ReaderResource book = ReaderResource.createInstance();
        book.chapters.add(chapter(0, 0, text));
        SearchResultLiveData search = new SearchResultLiveData();
        search.search("فى", true, book);
        long deadline = System.currentTimeMillis() + 10_000;
        while (search.liveData.getValue() == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        List<SelectionState> hits = search.liveData.getValue().results;
        assertEquals(1, hits.size());
        assertEquals("جلس في المكتبة.", text.substring(hits.get(0).startIndex, hits.get(0).endIndex).trim());
    }
}
