package app.library.ui;

import app.model.chapter.ChapterDetail;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * The download (kind 0) and cancel (kind 1) actions of a chapter row: each hands the chapter's
 * index and lock state to the adapter's callback, when one is set.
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
        Function2 callback = kind == 0 ? adapter.onDownloadClick : adapter.onCancelClick;
        if (callback != null) {
            callback.invoke(chapter.index, chapter.isLocked);
        }
        return Unit.INSTANCE;
    }
}
