/*
 * Holds a listener, its query spec and its repository; equality and hash use only the listener and
 * the spec, so registrations on different repositories can match.
 */
package app.dbcore;

import app.dbquery.DatabaseQuery;
import app.dbview.QuerySpec;

import java.util.Objects;
import java.util.concurrent.atomic.AtomicBoolean;

/** Stand-in for Firebase Realtime Database's ValueEventRegistration: a listener on one query spec. */
public final class ValueRegistration {
    public final DatabaseQuery.Repository repository;
    public final Object listener;
    public final QuerySpec querySpec;
    public boolean isUserInitiated;
    public final AtomicBoolean zombied = new AtomicBoolean();
    public ZombieRegistry zombieListener;

    public ValueRegistration(DatabaseQuery.Repository repository, Object listener, QuerySpec querySpec) {
        this.repository = repository;
        this.listener = listener;
        this.querySpec = querySpec;
    }

    public ValueRegistration clone(QuerySpec spec) {
        return new ValueRegistration(repository, listener, spec);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ValueRegistration && Objects.equals(listener, ((ValueRegistration) other).listener)
                && Objects.equals(querySpec, ((ValueRegistration) other).querySpec);
    }

    @Override
    public int hashCode() {
        return Objects.hash(listener, querySpec);
    }
}
