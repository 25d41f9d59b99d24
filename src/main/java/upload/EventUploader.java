package upload;

/** Uploads stored events; eventStore and clock are what it works with. */
public class EventUploader {
    public final Object eventStore;
    public final Object clock;

    public EventUploader(Object eventStore, Object clock) {
        this.eventStore = eventStore;
        this.clock = clock;
    }
}
