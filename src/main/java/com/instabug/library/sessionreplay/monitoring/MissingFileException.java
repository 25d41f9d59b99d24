package com.instabug.library.sessionreplay.monitoring;

import tw.m_2;

public final class MissingFileException extends Exception {
    public MissingFileException(String fileName) {
        // The message is the name followed by " Doesn't exist.", for example "a.json Doesn't
        // exist.".
        super(fileName.concat(" Doesn't exist."));
        m_2.i(fileName, "fileName");
    }
}
