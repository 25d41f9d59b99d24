package app.model;

/** A mutable pair filled field by field while a JSON object is read. */
public final class ValueHolder {
    public final int kind;
    public Object first;
    public Object second;

    public ValueHolder(int kind) {
        this.kind = kind;
    }
}
