package app.dbquery;

/**
 * Stand-in for Firebase Realtime Database's scheduled registration step: kind 1 adds the event
 * registration to the query's repository, any other kind removes it.
 */
public final class RegistrationTask implements Runnable {
    public final DatabaseQuery query;
    public final Object registration;
    public final int kind;

    public RegistrationTask(DatabaseQuery query, Object registration, int kind) {
        this.query = query;
        this.registration = registration;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 1) {
            query.repository.registrations.add(registration);
        } else {
            query.repository.registrations.remove(registration);
        }
    }
}
