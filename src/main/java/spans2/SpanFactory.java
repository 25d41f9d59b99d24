/*
 * Produces a span object that SpannedBuilder attaches to a text range.
 */
package spans2;

public interface SpanFactory {
    Object build();
}
