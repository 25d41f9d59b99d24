/*
 * Contract for looking up a string by its integer resource id.
 */
package app.ui.listeners3;

public interface StringProvider {

    String getString(int resId);
}
