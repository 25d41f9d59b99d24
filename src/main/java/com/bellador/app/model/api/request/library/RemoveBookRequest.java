package com.bellador.app.model.api.request.library;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

public final class RemoveBookRequest {
    @SerializedName("BookEditionId")
    private final String bookEditionId;

    /**
     * bookEditionId goes through Intrinsics.checkNotNullParameter, with its parameter name, before it is stored.
     */
    public RemoveBookRequest(String bookEditionId) {
        Intrinsics.checkNotNullParameter(bookEditionId, "bookEditionId");
        this.bookEditionId = bookEditionId;
    }
}
