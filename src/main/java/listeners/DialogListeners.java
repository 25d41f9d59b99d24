package listeners;

import android.content.DialogInterface;

/** Shared dialog button listeners. */
public final class DialogListeners {
    /** The positive button only closes the dialog; the choices were already applied while checking. */
    public static final DialogInterface.OnClickListener POSITIVE = (dialog, which) -> dialog.dismiss();

    private DialogListeners() {
    }
}
