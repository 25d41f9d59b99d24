package com.bellador.app.model.api.base;

import com.bellador.app.MainApplication;

/**
 * One error of a failed call: the server's error code and the text shown for it. The text is set
 * either directly or as a string resource, read from the application's resources when asked for.
 */
public class ApiErrorBody {
    private int code;
    private String message;
    private int messageRes;

    public ApiErrorBody(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setMessage(int messageRes) {
        this.messageRes = messageRes;
        this.message = null;
    }

    public String getMessage() {
        if (message == null && messageRes != 0 && MainApplication.appContext != null) {
            return MainApplication.appContext.getString(messageRes);
        }
        return message;
    }
}
