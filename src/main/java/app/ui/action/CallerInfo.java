package app.ui.action;

/** The uid and pid a session binding was made for. */
public final class CallerInfo {
    public final int uid;
    public final int pid;

    public CallerInfo(int uid, int pid) {
        this.uid = uid;
        this.pid = pid;
    }
}
