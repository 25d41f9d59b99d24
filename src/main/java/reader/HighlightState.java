package reader;

import com.bellador.reader.ui.activity.ReaderActivity;

/** A highlight the reader is to show once its pages are laid out: chapter, page and character range. */
public final class HighlightState {
    public final ReaderActivity activity;
    public final int chapterIndex;
    public final int pageIndex;
    public final int start;
    public final int end;

    public HighlightState(ReaderActivity activity, int chapterIndex, int pageIndex, int start, int end) {
        this.activity = activity;
        this.chapterIndex = chapterIndex;
        this.pageIndex = pageIndex;
        this.start = start;
        this.end = end;
    }
}
