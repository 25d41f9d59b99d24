/*
 * Single-method function that maps one value to a result value.
 */
package app.functional;

public interface ValueMapper {
    Object apply(Object value);
}
