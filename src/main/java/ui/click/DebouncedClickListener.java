/*
 * Lets one click through, then blocks clicks on every subclass through a shared static flag, and
 * posts clickRunnable to the clicked view's queue.
 */
package ui.click;

import android.view.View;

abstract public class DebouncedClickListener implements View.OnClickListener {

    public static boolean enabled = true;
    public static final ClickResetRunnable clickRunnable = new ClickResetRunnable(0);

    @Override
    public final void onClick(View v) {
        if (enabled) {
            enabled = false;
            // Posted before the handler runs, so it is queued even if onDebouncedClick throws.
            v.post(clickRunnable);
            onDebouncedClick();
        }
    }

    public abstract void onDebouncedClick();
}
