// Stand-in for the Instabug SDK's session-keyed cache-folder contract (com.instabug.library:instabug-crash), which no
// registry here serves: the folder of the current session, or null when no session is running.
package com.instabug.commons.caching;

import java.io.File;

public interface SessionCacheDirectory {
    File getCurrentSessionDirectory();
}
