package com.bellador.app.model.api;

/** retrofit2.Response under another name (see uy.t0_2). */
public class HttpResponse<T> extends uy.t0_2<T> {
    public HttpResponse(retrofit2.Response<T> response) {
        super(response);
    }
}
