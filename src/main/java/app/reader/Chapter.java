package app.reader;

import android.text.SpannableString;

import androidx.appcompat.widget.g4_2;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class Chapter {
    public final int endOffset;
    public final g4_2 pageLayout;
    public SpannableString styledTitle;
    public final String chapterTitle;
    public int pageIndex;
    public final int startOffset;
    public final int firstPage;
    public final int lastPage;
    /** The chapter's number in the book and its styled text (the same object as styledTitle when built). */
    public final int chapterIndex;
    public final SpannableString text;
    /** Words in the chapter (the count the parser passes as lastPage). */
    public final int wordCount;

    /**
     * Only chapterTitle is null-checked. A null pageLayout is accepted here but makes getPages
     * throw.
     */
    public Chapter(int startOffset, int endOffset, g4_2 pageLayout, SpannableString styledTitle, String chapterTitle, int firstPage, int lastPage) {
        Intrinsics.checkNotNullParameter(chapterTitle, "chapterTitle");
        this.startOffset = startOffset;
        this.endOffset = endOffset;
        this.pageLayout = pageLayout;
        this.styledTitle = styledTitle;
        this.chapterTitle = chapterTitle;
        this.firstPage = firstPage;
        this.lastPage = lastPage;
        this.chapterIndex = firstPage;
        this.text = styledTitle;
        this.wordCount = lastPage;
    }

    /**
     * The cast fails at runtime if the layout's field is not an ArrayList.
     */
    public final ArrayList getPages() {
        return (ArrayList)this.pageLayout.a;
    }

    /** The chapter's spans, which the span holder keeps in the same field. */
    public final ArrayList getSpans() {
        return (ArrayList) this.pageLayout.a;
    }
}
