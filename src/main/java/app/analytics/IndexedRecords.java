/*
 * Pairs a record sequence with a kind code that picks which per-record key is counted.
 */
package app.analytics;

public final class IndexedRecords {

    public final int kind;
    public final Iterable records;

    public IndexedRecords(Iterable records, int kind) {
        this.kind = kind;
        this.records = records;
    }
}
