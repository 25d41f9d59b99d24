package ui.click;

/**
 * Lets clicks through again once the click that closed the gate has been handled (butterknife's
 * DebouncingOnClickListener does the same). The kind is 0, the only one the listeners use.
 */
public final class ClickResetRunnable implements Runnable {
    public final int kind;

    public ClickResetRunnable(int kind) {
        this.kind = kind;
    }

    @Override
    public void run() {
        DebouncedClickListener.enabled = true;
    }
}
