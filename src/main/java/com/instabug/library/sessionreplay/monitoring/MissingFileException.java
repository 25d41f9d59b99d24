/*
 * Checked exception whose message is the given file name followed by " Doesn't exist."
 */
package com.instabug.library.sessionreplay.monitoring;

import kotlin.jvm.internal.Intrinsics;


public final class MissingFileException extends Exception {
    public MissingFileException(String fileName) {
        super(fileName.concat(" Doesn't exist."));
        Intrinsics.checkNotNullParameter(fileName, "fileName");
    }
}
