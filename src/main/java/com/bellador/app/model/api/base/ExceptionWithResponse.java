/*
 * A checked exception that keeps a t0_2 response and takes its message from rawResponse.message.
 * The Retrofit constructor first wraps the response in a new t0_2.
 */
package com.bellador.app.model.api.base;

import uy.t0_2;

public class ExceptionWithResponse extends Exception {
    private final t0_2 response;

    public ExceptionWithResponse(t0_2 apiResponse2) {
        super(apiResponse2.rawResponse.message);
        this.response = apiResponse2;
    }

    public ExceptionWithResponse(retrofit2.Response<?> response) {
        this(new t0_2<>(response));
    }

    public t0_2 getResponse() {
        return this.response;
    }
}
