/*
 * One page of writers as parsed by Gson, together with the total page count. The lowercase JSON
 * key "authors" fills the writers field, which stays null if the key is missing.
 */
package com.bellador.app.model.api.response.publisher;

import java.util.ArrayList;

import com.google.gson.annotations.SerializedName;

public class PaginatedWriters {

    @SerializedName("pagesCount")
    private int pagesCount;

    @SerializedName("authors")
    private ArrayList<PublisherWriterResponse> writers;

    public int getPagesCount() {
        return pagesCount;
    }

    public ArrayList<PublisherWriterResponse> getWriters() {
        return writers;
    }
}
