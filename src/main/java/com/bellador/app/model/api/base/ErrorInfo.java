package com.bellador.app.model.api.base;

import java.util.List;

import runtime.Intrinsics;

/**
 * Error text plus a list of error codes. The constructor and setters require both to be non-null,
 * and BelladorApiException reads the first code.
 */
public final class ErrorInfo {
    private List<Integer> errorCodes;
    private String message;

    public final List<Integer> getErrorCodes() {
        return this.errorCodes;
    }

    public final String getMessage() {
        return this.message;
    }

    public final void setErrorCodes(List<Integer> list) {
        Intrinsics.checkNotNullParameter(list, "<set-?>");
        this.errorCodes = list;
    }

    public final void setMessage(String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        this.message = str;
    }

    public ErrorInfo(String message, List<Integer> list) {
        Intrinsics.checkNotNullParameter(message, "message");
        Intrinsics.checkNotNullParameter(list, "errorCodes");
        this.message = message;
        this.errorCodes = list;
    }
}
