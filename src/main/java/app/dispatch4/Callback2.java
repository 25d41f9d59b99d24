/*
 * Single-method callback that case 0 of ActionRunnable calls with each listener.
 */
package app.dispatch4;

public interface Callback2 {
    void invoke(Object obj);
}
