/*
 * Checked exception that carries only a message, passed unchanged to Exception.
 */
package com.instabug.library.screenshot.analytics.ibgthrowables;

public final class IbgThrowableException extends Exception {
    public IbgThrowableException(String str) {
        super(str);
    }
}
