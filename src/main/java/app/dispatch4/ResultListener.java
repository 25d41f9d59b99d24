/*
 * Callback that receives a result object together with its Flags.
 */
package app.dispatch4;

import app.flags.Flags;

public interface ResultListener {
    void onResult(Object obj, Flags flags);
}
