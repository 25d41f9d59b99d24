/*
 * Resets a book button after a failed vote by hiding its register progress bar and showing the
 * caption given to the constructor.
 */
package app.bookbutton;

import android.view.View;
import android.widget.TextView;

import com.bellador.app.ui.custom_view.book.ReadOrDownloadBookButton;
import kotlin.jvm.internal.Intrinsics;


public final class BookButtonTextUpdater implements VoteFailureListener {
    public final ReadOrDownloadBookButton button;
    public final String text;

    public BookButtonTextUpdater(ReadOrDownloadBookButton button, String text) {
        this.button = button;
        this.text = text;
    }

    @Override
    public void onVoteFailed() {
        ReadOrDownloadBookButton button = this.button;
        // A detached button, or one without a register progress bar, is left untouched and the
        // failure is ignored.
        if (!button.isAttached) return;
        if (button.registerProgressBar == null) return;
        Intrinsics.checkNotNull(button.registerProgressBar);

        button.registerProgressBar.setVisibility(View.GONE);
        TextView textView = button.buttonText;
        // The caption is skipped silently when buttonText is null.
        if (textView != null) {
            textView.setText(text);
        }
    }
}
