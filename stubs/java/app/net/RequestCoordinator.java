// Stand-in for Firebase Remote Config's fetch handler (firebase-config's ConfigFetchHandler), which no
// registry here serves. There is no Remote Config server, so a fetch brings nothing new: its answer is the
// task it follows.
package app.net;

import com.google.android.gms.tasks.Task;

import java.util.Map;

public class RequestCoordinator {
    public Task handleResult(long minimumFetchIntervalSeconds, Task previous, Map customHeaders) {
        return previous;
    }
}
