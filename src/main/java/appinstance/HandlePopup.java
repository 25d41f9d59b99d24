package appinstance;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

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

    private static final Map<String, HandlePopup> instances = new HashMap<>();

    /** Creates the app instance called name with these options; a second instance of one name is refused. */
    public static HandlePopup initialize(Context context, Object options, String name) {
        synchronized (instances) {
            if (instances.containsKey(name)) {
                throw new IllegalStateException("FirebaseApp name " + name + " already exists!");
            }
            HandlePopup app = new HandlePopup(name, options);
            instances.put(name, app);
            return app;
        }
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
