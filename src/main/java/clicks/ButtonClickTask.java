package clicks;

import androidx.fragment.app.FragmentActivity;

import app.bookbutton.ButtonStateRunnable;
import app.tasks.DispatchTask;
import app.util4.AppUtils;

import bookbutton.BookButtonViewModel;

import com.bellador.app.ui.custom_view.book.ReadOrDownloadBookButton;

import formatting.Formatting;

/**
 * The work of a tap on a ReadOrDownloadBookButton, started as its own thread and handed to the
 * button's message queue: a book not yet available as an e-book registers the reader's interest
 * (label, the text shown at tap time, is put back if that fails); an e-book opens when its copy is
 * on the device, else it is added to the library and its download is queued (the download worker
 * fetches the sample instead for a paid book and a reader without the subscription). Nothing
 * happens while an earlier tap's download runs; binding the button again ends that.
 */
public final class ButtonClickTask extends Thread {
    public final ReadOrDownloadBookButton button;
    public final String label;

    public ButtonClickTask(ReadOrDownloadBookButton button, String label) {
        this.button = button;
        this.label = label;
    }

    @Override
    public void run() {
        BookButtonViewModel vm = button.getVm();
        if (vm.bookId == null || vm.isBusy()) {
            return;
        }
        if (!vm.isElectronicZip) {
            button.post(new DispatchTask(10, button, label));
            return;
        }
        FragmentActivity activity = AppUtils.asFragmentActivity(button.getContext());
        if (activity == null || vm.enforcer == null) {
            return;
        }
        vm.busy = true;
        button.post(() -> Formatting.openBook(activity, vm.enforcer, true, opened -> {
            if (opened) {
                vm.busy = false;
            } else {
                button.post(new ButtonStateRunnable(button, 2));
            }
        }));
    }
}
