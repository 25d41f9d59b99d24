/*
 * Applies one of four visibility changes to a ReadOrDownloadBookButton, chosen by the mode fixed
 * at construction. As a Runnable it can be handed to button.post and run later, as
 * BookButtonVmListener does with mode 1.
 */
package app.bookbutton;

import android.view.View;
import android.widget.ImageView;

import com.bellador.app.ui.custom_view.book.ReadOrDownloadBookButton;
import kotlin.jvm.internal.Intrinsics;


public final class ButtonStateRunnable implements Runnable {
    public final int mode;
    public final ReadOrDownloadBookButton button;

    public ButtonStateRunnable(ReadOrDownloadBookButton readOrDownloadBookButton, int mode) {
        this.mode = mode;
        this.button = readOrDownloadBookButton;
    }

    public final void run() {
        ReadOrDownloadBookButton readOrDownloadBookButton = this.button;
        switch (this.mode) {
            // Mode 0 hides the progress icon, the download progress text and the register progress
            // bar. Each of these views must be non-null, or checkNotNull throws before the
            // remaining views are changed.
            case 0:
                int i = ReadOrDownloadBookButton.initialValue;
                // Throws if the button was null, before any view is touched.
                Intrinsics.checkNotNullParameter(readOrDownloadBookButton, "this$0");
                View view = readOrDownloadBookButton.progressBarIcon;
                Intrinsics.checkNotNull(view);
                view.setVisibility(View.GONE);
                View view2 = readOrDownloadBookButton.downloadProgressText;
                Intrinsics.checkNotNull(view2);
                view2.setVisibility(View.GONE);
                View view3 = readOrDownloadBookButton.registerProgressBar;
                Intrinsics.checkNotNull(view3);
                view3.setVisibility(View.GONE);
                return;
            // Mode 1 hands the whole change to the button's static showReadBookState.
            case 1:
                ReadOrDownloadBookButton.showReadBookState(readOrDownloadBookButton);
                return;
            // Mode 2 swaps the download progress text for the progress icon: the text is hidden
            // and the icon shown.
            case 2:
                int i2 = ReadOrDownloadBookButton.initialValue;
                Intrinsics.checkNotNullParameter(readOrDownloadBookButton, "this$0");
                View view4 = readOrDownloadBookButton.downloadProgressText;
                Intrinsics.checkNotNull(view4);
                view4.setVisibility(View.GONE);
                View view5 = readOrDownloadBookButton.progressBarIcon;
                Intrinsics.checkNotNull(view5);
                view5.setVisibility(View.VISIBLE);
                return;
            // Any other mode, such as 3, hides only the icon view and, unlike modes 0 and 2, skips
            // a null view instead of throwing.
            default:
                Intrinsics.checkNotNullParameter(readOrDownloadBookButton, "this$0");
                ImageView imageView = readOrDownloadBookButton.iconView;
                if (imageView != null) {
                    imageView.setVisibility(View.GONE);
                    return;
                }
                return;
        }
    }
}
