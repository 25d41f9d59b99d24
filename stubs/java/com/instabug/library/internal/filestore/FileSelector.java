// Stand-in for the Instabug SDK's file-store file selector (com.instabug.library:instabug-core), which no registry
// here serves: picks one file out of the folder it is given.
package com.instabug.library.internal.filestore;

public interface FileSelector {
    Object invoke(Object input);
}
