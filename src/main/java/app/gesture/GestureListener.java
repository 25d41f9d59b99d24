/*
 * Single no-argument callback for reporting a detected gesture; it carries no data.
 */
package app.gesture;

public interface GestureListener {
    void onGestureDetected();
}
