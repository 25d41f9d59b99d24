// Stand-in for the Facebook SDK's web dialog (com.facebook.internal.WebDialog, whose members are private and
// which is a sign-in/share screen this build does not rebuild): holds the members the photo-staging task sets
// and calls, and shows nothing.
package app.web;

import android.app.Dialog;
import android.widget.ImageView;

public class WebDialogView {
    /** The progress dialog shown while photos are staged. */
    public Dialog dialog;
    /** The dialog page to load once the photos are staged. */
    public String url;
    /** The close button; its size sets the web view's margin. */
    public ImageView imageView;
    public Throwable lastError;
    public int margin;

    public void showError(Throwable error) {
        lastError = error;
    }

    public void resize(int margin) {
        this.margin = margin;
    }
}
