package app.reader.fragment;

import com.bellador.reader.model.db.Highlight;
import com.bellador.reader.model.db.PageBookMark;

import kotlin.jvm.functions.Function2;

/** The orders of the reader's lists: bookmarks and highlights by their place in the book. */
public final class SortSelectors {
    private SortSelectors() {
    }

    public static final Function2<Object, Object, Integer> BOOKMARK_KEY =
            (first, second) -> Integer.compare(((PageBookMark) first).index, ((PageBookMark) second).index);

    public static final Function2<Object, Object, Integer> HIGHLIGHT_KEY =
            (first, second) -> Integer.compare(((Highlight) first).startingIndex, ((Highlight) second).startingIndex);
}
