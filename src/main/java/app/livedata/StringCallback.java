/*
 * Single-method callback that takes one String and returns nothing.
 */
package app.livedata;

public interface StringCallback {
    void accept(String s);
}
