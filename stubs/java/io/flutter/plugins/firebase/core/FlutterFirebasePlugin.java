// Stand-in for the Flutter Firebase core plugin interface (io.flutter, not on Maven Central): only the pool the
// core plugin's tasks run on.
package io.flutter.plugins.firebase.core;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public interface FlutterFirebasePlugin {
    /** The pool that the Firebase plugins run their blocking work on. */
    ExecutorService cachedThreadPool = Executors.newCachedThreadPool();
}
