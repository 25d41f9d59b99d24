package com.instabug.library.sessionreplay.monitoring;

import tw.m_2;

public final class MissingDirectoryException extends Exception {
    public MissingDirectoryException(String directoryName) {
        // The message is the name followed by " Doesn't exist.", for example "logs Doesn't
        // exist.".
        super(directoryName.concat(" Doesn't exist."));
        m_2.i(directoryName, "directoryName");
    }
}
