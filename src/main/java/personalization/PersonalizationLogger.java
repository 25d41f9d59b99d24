package personalization;

import app.billing.MultiTypeCallback;

/** Logs personalization choices once per key; store holds the logger provider and the logged choices. */
public class PersonalizationLogger {
    public final MultiTypeCallback store;

    public PersonalizationLogger(MultiTypeCallback store) {
        this.store = store;
    }
}
