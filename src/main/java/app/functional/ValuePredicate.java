/*
 * Single-method test that answers true or false for one value.
 */
package app.functional;

public interface ValuePredicate {
    boolean test(Object value);
}
