// Stand-in for the Instabug SDK's folder factory contract (com.instabug.library:instabug-core), which no registry
// here serves: gives the folder to use, or null when none can be had.
package com.instabug.library.internal.filestore;

public interface DirectoryFactory {
    Directory invoke();
}
