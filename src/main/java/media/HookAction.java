package media;

/** A hook action, chosen by mode. */
public final class HookAction {
    public final int mode;

    public HookAction(int mode) {
        this.mode = mode;
    }
}
