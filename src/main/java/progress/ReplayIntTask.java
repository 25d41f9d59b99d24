package progress;

import android.view.View;

import com.bellador.reader.ui.view.loading.LoadingView;

import com.bellador.app.ui.custom_view.book.ReadOrDownloadBookButton;

/**
 * Shows an int on a view from its message queue. Kind 4: the download percentage of a
 * ReadOrDownloadBookButton, in its progress text next to the spinning progress icon. Kind 6: the
 * loading overlay put on the bug-reporting screen goes once that screen's toolbar (target) is up;
 * value is the toolbar's child count then.
 */
public final class ReplayIntTask implements Runnable {
    public final Object target;
    public final int value;
    public final int kind;

    public ReplayIntTask(Object target, int value, int kind) {
        this.target = target;
        this.value = value;
        this.kind = kind;
    }

    public ReplayIntTask(int value, Object target, int kind) {
        this(target, value, kind);
    }

    @Override
    public void run() {
        if (kind == 6) {
            View loader = ((View) target).getRootView().findViewById(com.bellador.app.R.id.loading_view);
            if (loader instanceof LoadingView) {
                ((LoadingView) loader).dismiss();
            }
            return;
        }
        ReadOrDownloadBookButton button = (ReadOrDownloadBookButton) target;
        if (button.iconView != null) {
            button.iconView.setVisibility(View.GONE);
        }
        if (button.progressBarIcon != null) {
            button.progressBarIcon.setVisibility(View.VISIBLE);
        }
        if (button.downloadProgressText != null) {
            button.downloadProgressText.setVisibility(View.VISIBLE);
            button.downloadProgressText.setText(value + "%");
        }
    }
}
