/*
 * Forwards a dialog button click to a Kotlin one-argument function, passing the dialog itself. The
 * clicked button index is not passed on, and both kind branches make the same call.
 */
package app.gallery;

import android.content.DialogInterface;

public final class DialogButtonListener implements DialogInterface.OnClickListener {
    public final kotlin.jvm.functions.Function1 callback;
    public final int kind;

    /**
     * The constructor takes kind first, the reverse of the field order.
     */
    public DialogButtonListener(int kind, kotlin.jvm.functions.Function1 callback) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int which) {
        int kind = this.kind;
        kotlin.jvm.functions.Function1 callback = this.callback;
        switch (kind) {
            case 0:
                callback.invoke(dialogInterface);
                return;
            default:
                callback.invoke(dialogInterface);
                return;
        }
    }
}
