/*
 * Represents one search term with an id, either read from JSON or built from a bare term.
 */
package com.bellador.app.model.api.response.content;

import com.google.gson.annotations.SerializedName;

public final class SearchHistory {
    @SerializedName("id")
    private long id;

    @SerializedName("searchTerm")
    private String searchTerm;

    public SearchHistory(String term) {
        // Terms built here get -1L instead of a received id. SuggestListResponse creates its
        // entries this way, so every converted suggestion carries -1L.
        this.id = -1L;
        this.searchTerm = term;
    }

    public final long getId() {
        return this.id;
    }

    public final String getSearchTerm() {
        return this.searchTerm;
    }

    public final void setId(long id) {
        this.id = id;
    }

    public final void setSearchTerm(String searchTerm) {
        this.searchTerm = searchTerm;
    }
}
