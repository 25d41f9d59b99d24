/*
 * Predicate whose test returns false for every argument, null included.
 */
package app.billing5;

import java.util.function.Predicate;

public final class AlwaysFalsePredicate implements Predicate {
    @Override
    public final boolean test(Object obj) {
        return false;
    }
}
