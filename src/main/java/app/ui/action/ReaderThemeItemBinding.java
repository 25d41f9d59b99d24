package app.ui.action;

/** The uid and pid a session binding was made for. */
public final class ReaderThemeItemBinding {
    public final int uid;
    public final int pid;

    public ReaderThemeItemBinding(int uid, int pid) {
        this.uid = uid;
        this.pid = pid;
    }
}
