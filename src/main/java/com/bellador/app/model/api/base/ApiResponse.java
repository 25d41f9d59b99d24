/*
 * A generic Gson model whose JSON field "result" holds the response payload.
 */
package com.bellador.app.model.api.base;

import com.google.gson.annotations.SerializedName;

public class ApiResponse<T> {
    @SerializedName("result")
    public T result;
}
