package app.tasks;

import android.content.Context;
import android.widget.Toast;

/**
 * Shows one toast when run (post it to the main thread): either a text or a string resource.
 * kind is the shape the caller used (2: a toast).
 */
public final class ToastRunnable implements Runnable {
    public final Context context;
    public final CharSequence text;
    public final int resId;
    public final int duration;
    public final int kind;

    /** A text toast; longDuration picks Toast.LENGTH_LONG. */
    public ToastRunnable(Context context, boolean longDuration, String text, int kind) {
        this.context = context;
        this.text = text;
        this.resId = 0;
        this.duration = longDuration ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT;
        this.kind = kind;
    }

    /** A string resource toast with the given Toast duration. */
    public ToastRunnable(int resId, int duration, int kind, Context context) {
        this.context = context;
        this.text = null;
        this.resId = resId;
        this.duration = duration;
        this.kind = kind;
    }

    @Override
    public void run() {
        CharSequence shown = text != null ? text : context.getString(resId);
        if (shown.length() > 0) {
            Toast.makeText(context, shown, duration).show();
        }
    }
}
