/*
 * Holds one chapter row's views together with the adapter that created it. bindChapter sets only
 * the download view's state and is called both by the adapter's full bind and by its progress-only
 * payload bind, so it must not depend on anything else in the row being rebound.
 */
package app.library.ui;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.audiobook3.AudioBookManager;
import app.databinding2.LayoutViews;
import app.model.chapter.ChapterDetail;

import com.bellador.app.ui.custom_view.bellador.common.BelladorAudioBookDownloadView;

import kotlin.jvm.internal.Intrinsics;

public final class ChapterViewHolder extends RecyclerView.ViewHolder {
    public static final int $stable;
    public final LayoutViews binding;
    public final ChapterListAdapter adapter;

    static {
        $stable = 0;
    }

    public ChapterViewHolder(ChapterListAdapter chapterListAdapter, LayoutViews layoutViews) {
        // The root layout becomes itemView, so the click listener that bindItem puts on rootLayout
        // is the row's own tap.
        super((ConstraintLayout) layoutViews.rootLayout);
        this.adapter = chapterListAdapter;
        this.binding = layoutViews;
    }

    /**
     * Progress above 0 wins even if a saved file exists. At 0 or below, a saved file means fully
     * downloaded. With neither, the state comes from the playing book's chapters (AudioBookManager.state).
     */
    public final void bindChapter(ChapterDetail chapter) {
        Intrinsics.checkNotNullParameter(chapter, "chapter");
        int i = chapter.downloadProgress;
        LayoutViews layoutViews = this.binding;
        if (i <= 0) {
            String str = chapter.savedFileName;
            if (str == null) {
                BelladorAudioBookDownloadView belladorAudioBookDownloadView = (BelladorAudioBookDownloadView) layoutViews.fourthText;
                AudioBookManager manager = AudioBookManager.INSTANCE;
                // Reads the shared AudioBookManager state at bind time rather than anything stored
                // on this chapter.
                belladorAudioBookDownloadView.updateForChapters(AudioBookManager.state.bookChapters);
                return;
            }
            ((BelladorAudioBookDownloadView) layoutViews.fourthText).showFullyDownloaded();
            return;
        }
        ((BelladorAudioBookDownloadView) layoutViews.fourthText).updateDownloadProgress(this.adapter.bookId, i);
    }
}
