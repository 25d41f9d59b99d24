// Stand-in for the Instabug SDK's file-store contract (com.instabug.library:instabug-core), which no registry here
// serves: a store kept in a span-keyed folder, one span per session.
package com.instabug.library.internal.filestore;

import kotlin.jvm.functions.Function1;

public interface DataStore {
    void setDirectory(NamedDirectory directory);

    void startSession(String sessionId);

    void endSession();

    void clearData();

    /** Deletes the folders the selector picks from the store's folder. */
    void delete(Function1<Object, java.util.List<?>> selector);
}
