// Stand-in for an SDK feature tracker under the name the app's merged class uses (not served):
// track hands the tracked value to the update callback.
package p5;

import f8.UpdateCallback;

public class FeatureTracker {
    public void track(Object value, UpdateCallback callback) {
        if (callback != null) {
            callback.onUpdate(value);
        }
    }
}
