package h;

import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

/** AppCompat's AlertDialog.Builder under the shrunk names its callers use: f title, b message, d negative button. */
public class l_2 extends AlertDialog.Builder {
    public l_2(Context context, int themeResId) {
        super(context, themeResId);
    }

    public l_2 f(int titleId) {
        setTitle(titleId);
        return this;
    }

    public l_2 b(int messageId) {
        setMessage(messageId);
        return this;
    }

    public l_2 d(int textId, DialogInterface.OnClickListener listener) {
        setNegativeButton(textId, listener);
        return this;
    }
}
