package app.tasks;

/** Key of an action. */
public final class ActionKey {
    public final int code;

    public ActionKey(int code) {
        this.code = code;
    }
}
