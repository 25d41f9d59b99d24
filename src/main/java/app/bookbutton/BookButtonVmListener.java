/*
 * On an auth state change, posts a mode 1 ButtonStateRunnable to the button, which calls
 * showReadBookState. It does so only when the new state is authenticated and the button's view
 * model is not busy.
 */
package app.bookbutton;

import com.bellador.app.ui.custom_view.book.ReadOrDownloadBookButton;

import id.AuthListener;

public final class BookButtonVmListener implements AuthListener {
    public final ReadOrDownloadBookButton button;

    public BookButtonVmListener(ReadOrDownloadBookButton button) {
        this.button = button;
    }

    @Override
    public void onStateChanged(boolean isAuthenticated) {
        if (!isAuthenticated) return;
        if (button.getVm().isBusy()) return;
        button.post(
                new ButtonStateRunnable(button,1)
        );
    }

}
