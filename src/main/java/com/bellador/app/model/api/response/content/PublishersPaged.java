/*
 * Wraps a page of SinglePublisher results under "items", together with "totalItems" and
 * "totalPages", in the same shape as the author and book page types. No field has an initializer,
 * so a key missing from the JSON leaves null for the list and 0 for a count.
 */
package com.bellador.app.model.api.response.content;

import java.util.ArrayList;

import com.google.gson.annotations.SerializedName;

public final class PublishersPaged {
    @SerializedName("items")
    private ArrayList<SinglePublisher> items;

    @SerializedName("totalItems")
    private int totalItems;

    @SerializedName("totalPages")
    private int totalPages;

    public final ArrayList<SinglePublisher> getItems() {
        return this.items;
    }

    public final int getTotalItems() {
        return this.totalItems;
    }

    public final int getTotalPages() {
        return this.totalPages;
    }

    public final void setItems(ArrayList<SinglePublisher> items) {
        this.items = items;
    }

    public final void setTotalItems(int totalItems) {
        this.totalItems = totalItems;
    }

    public final void setTotalPages(int totalPages) {
        this.totalPages = totalPages;
    }
}
