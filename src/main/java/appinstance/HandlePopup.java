package appinstance;

/** An app instance: its name, options and data collection flag; deleted instances refuse reads. */
public class HandlePopup {
    public final String name;
    public final Object options;
    public boolean deleted;
    public Boolean dataCollectionEnabled;

    public HandlePopup(String name, Object options) {
        this.name = name;
        this.options = options;
    }

    public void ensureNotDeleted() {
        if (this.deleted) {
            throw new IllegalStateException("FirebaseApp was deleted");
        }
    }

    public Boolean isDataCollectionEnabled() {
        ensureNotDeleted();
        return this.dataCollectionEnabled;
    }
}
