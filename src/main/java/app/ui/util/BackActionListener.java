/*
 * Callback that header click listeners invoke when their back control is tapped.
 */
package app.ui.util;

public interface BackActionListener {
    void onBackRequested();
}
