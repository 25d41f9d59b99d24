package app.tasks;

/** Result code of an action. */
public final class ResultEvent {
    public final int resultCode;

    public ResultEvent(int resultCode) {
        this.resultCode = resultCode;
    }
}
