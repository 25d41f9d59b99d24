/*
 * Checked exception carrying only the message given to its constructor.
 */
package com.bellador.app.view_model.util.subs.errors;

public final class Sub_AlreadyOwned  extends Exception {
    public Sub_AlreadyOwned(String str) {
        super(str);
    }
}
