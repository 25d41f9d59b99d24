/*
 * Checked exception for subscription errors; carries only its message.
 */
package com.bellador.app.view_model.util.subs.errors;

public final class SubError extends Exception {
    public SubError(String str) {
        super(str);
    }
}
