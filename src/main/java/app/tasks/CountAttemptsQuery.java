package app.tasks;

/** Counts failed send attempts: the update to run and the query of the counts. */
public final class CountAttemptsQuery {
    public final Object store;
    public final String update;
    public final String query;
    public final int kind;

    public CountAttemptsQuery(Object store, String update, String query, int kind) {
        this.store = store;
        this.update = update;
        this.query = query;
        this.kind = kind;
    }
}
