package app.callbacks3;

/** A scope that observes values; ActionStateStore keeps the scopes of each value. */
public class ScopeHandle {
    public boolean valid = true;
}
