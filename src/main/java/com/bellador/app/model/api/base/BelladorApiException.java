/*
 * Turns an ErrorInfo into a checked exception whose message is the ErrorInfo's text, and exposes
 * the first error code through getFirstError.
 */
package com.bellador.app.model.api.base;

import kotlin.collections.CollectionsKt;
import runtime.Intrinsics;

public final class BelladorApiException extends Exception {
    private ErrorInfo errorInfo;
    private String localMessage;

    public BelladorApiException(ErrorInfo errorInfo) {
        super(errorInfo.getMessage());
        String str;
        Intrinsics.checkNotNullParameter(errorInfo, "errorInfo");
        this.errorInfo = errorInfo;
        this.localMessage = "";
        // Copies the message into localMessage and replaces null with "", so getLocalizedMessage
        // never returns null.
        String message = getMessage();
        if (message == null) {
            str = "";
        } else {
            str = message;
        }
        this.localMessage = str;
    }

    public final ErrorInfo getErrorInfo() {
        return this.errorInfo;
    }

    public final int getFirstError() {
        // getOrNull returns null for an empty list, giving -1. For example, codes [] give -1, and
        // [401, 5] give 401.
        Integer num = CollectionsKt.getOrNull(this.errorInfo.getErrorCodes(), 0);
        if (num != null) {
            return num.intValue();
        }
        return -1;
    }

    @Override // java.lang.Throwable
    public String getLocalizedMessage() {
        return this.localMessage;
    }

    /**
     * Replacing errorInfo changes getFirstError, but the message and localMessage keep the text
     * from construction.
     */
    public final void setErrorInfo(ErrorInfo errorInfo) {
        Intrinsics.checkNotNullParameter(errorInfo, "<set-?>");
        this.errorInfo = errorInfo;
    }
}
