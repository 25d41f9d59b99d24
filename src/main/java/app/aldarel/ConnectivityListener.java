/*
 * Pair of callbacks through which connectivity changes reach interested components.
 */
package app.aldarel;

public interface ConnectivityListener {
    void onOnline();
    void onOffline();
}
