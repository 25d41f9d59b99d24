package app.library.ui;

import app.model.chapter.ChapterDetail;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * The download (kind 0) and cancel (kind 1) actions of a chapter row: download hands the chapter's
 * index and lock state to onDownloadClick, cancel its index to onChapterClick, when one is set.
 */
public final class PaymentMethodChosenListener implements Function0<Unit> {
    public final ChapterListAdapter adapter;
    public final ChapterDetail chapter;
    public final int kind;

    public PaymentMethodChosenListener(ChapterListAdapter adapter, ChapterDetail chapter, int kind) {
        this.adapter = adapter;
        this.chapter = chapter;
        this.kind = kind;
    }

    @Override
    public Unit invoke() {
        // The row's own tap takes onCancelClick (ClickActionListener 11), so the cancel icon takes the adapter's
        // one-argument callback.
        if (kind != 0) {
            if (adapter.onChapterClick != null) adapter.onChapterClick.invoke(chapter.index);
            return Unit.INSTANCE;
        }
        Function2 callback = adapter.onDownloadClick;
        if (callback != null) {
            callback.invoke(chapter.index, chapter.isLocked);
        }
        return Unit.INSTANCE;
    }
}
