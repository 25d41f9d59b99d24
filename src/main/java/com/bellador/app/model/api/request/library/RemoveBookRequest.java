package com.bellador.app.model.api.request.library;

import tw.m_2;

import com.google.gson.annotations.SerializedName;

public final class RemoveBookRequest {
    @SerializedName("BookEditionId")
    private final String bookEditionId;

    /**
     * bookEditionId goes through m_2.i, with its parameter name, before it is stored.
     */
    public RemoveBookRequest(String bookEditionId) {
        m_2.i(bookEditionId, "bookEditionId");
        this.bookEditionId = bookEditionId;
    }
}
