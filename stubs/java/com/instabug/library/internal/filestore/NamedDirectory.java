// Stand-in for the Instabug SDK's span-keyed file-store folder (com.instabug.library:instabug-core), which no registry
// here serves: a folder holding one sub-folder per span (session), the current one and the older ones.
package com.instabug.library.internal.filestore;

import java.io.File;
import java.util.List;

public abstract class NamedDirectory extends Directory {
    public NamedDirectory(File parent, String name) {
        super(parent, name);
    }

    /** The folders of spans other than the current one. */
    public abstract List getOldSpanDirectories();

    /** The folder of the current span, or null when there is none. */
    public abstract Directory getSessionDirectory();
}
