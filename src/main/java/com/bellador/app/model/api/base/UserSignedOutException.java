/*
 * A checked exception whose message is the given error string, which must be non-null.
 */
package com.bellador.app.model.api.base;

import runtime.Intrinsics;

public final class UserSignedOutException extends Exception {
    public UserSignedOutException(String str) {
        super(str);
        Intrinsics.checkNotNullParameter(str, "error");
    }
}
