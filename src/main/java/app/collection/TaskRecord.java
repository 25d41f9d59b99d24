package app.collection;

/** A pending list update: the holder of the list it changes. */
public class TaskRecord {
    public final Object holder;

    public TaskRecord(Object holder) {
        this.holder = holder;
    }
}
