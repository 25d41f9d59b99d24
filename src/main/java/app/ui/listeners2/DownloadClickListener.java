/*
 * Handles a click on the book details download control. When the book is not free and its download
 * is paused, the info view's download progress is set back to zero, and then the supplied callback
 * runs in every case.
 */
package app.ui.listeners2;

import android.view.View;

import com.bellador.app.ui.fragments.book_details.presentation.custom_views.BookDetailsInfoView;



import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;


public final class DownloadClickListener implements View.OnClickListener {
    public final boolean isFreeBook;
    public final boolean paused;
    public final BookDetailsInfoView infoView;
    public final Function0 onClick;

    public DownloadClickListener(boolean isFreeBook, boolean paused, BookDetailsInfoView infoView,Function0 onClick) {
        this.isFreeBook = isFreeBook;
        this.paused = paused;
        this.infoView=infoView;this.onClick=onClick;
    }
    @Override
    public void onClick(View v) {
        BookDetailsInfoView infoView=this.infoView;
        int initialZero = BookDetailsInfoView.INITIAL_ZERO;
        Intrinsics.checkNotNullParameter(infoView, "this$0");
        Function0 onClick = this.onClick;
        Intrinsics.checkNotNullParameter(onClick, "$onClick");
        // The reset happens before onClick.invoke(), so the callback runs with the view already at
        // 0. A free book, or a download that is not paused, keeps its current progress.
        if (!this.isFreeBook && this.paused) {
            infoView.setDownloadProgress(0);
        }
        onClick.invoke();

    }
}
