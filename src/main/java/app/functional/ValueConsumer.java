/*
 * Single-method callback that receives one value and returns nothing.
 */
package app.functional;

public interface ValueConsumer {
    void accept(Object value);
}
