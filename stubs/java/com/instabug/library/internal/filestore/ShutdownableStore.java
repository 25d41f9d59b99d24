// Stand-in for the Instabug SDK's file-store shutdown contract (com.instabug.library:instabug-core), which no registry
// here serves: shutdown finishes pending writes; the Future completes when it is done.
package com.instabug.library.internal.filestore;

import java.util.concurrent.Future;

public interface ShutdownableStore {
    Future<?> shutdown();
}
