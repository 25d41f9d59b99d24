/*
 * Checked exception whose message is the given directory name followed by " Doesn't exist."
 */
package com.instabug.library.sessionreplay.monitoring;

import kotlin.jvm.internal.Intrinsics;


public final class MissingDirectoryException extends Exception {
    public MissingDirectoryException(String directoryName) {
        super(directoryName.concat(" Doesn't exist."));
        Intrinsics.checkNotNullParameter(directoryName, "directoryName");
    }
}
