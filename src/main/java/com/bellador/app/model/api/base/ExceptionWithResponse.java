package com.bellador.app.model.api.base;

import http.ApiResponse2;

public class ExceptionWithResponse extends Exception {
    private final ApiResponse2 response;

    public ExceptionWithResponse(ApiResponse2 apiResponse2) {
        // Uses the raw response's message as the exception message and keeps the full response for
        // getResponse.
        super(apiResponse2.rawResponse.message);
        this.response = apiResponse2;
    }

    public ApiResponse2 getResponse() {
        return this.response;
    }
}
