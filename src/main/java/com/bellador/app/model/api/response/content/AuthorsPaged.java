/*
 * Holds one paged author listing as Gson maps it from JSON: the "items" list of SingleAuthor
 * entries plus the "totalItems" and "totalPages" counts. Each field has a plain getter and setter.
 * Nothing here checks the counts against the list size.
 */
package com.bellador.app.model.api.response.content;

import java.util.ArrayList;

import com.google.gson.annotations.SerializedName;

public final class AuthorsPaged {
    @SerializedName("items")
    private ArrayList<SingleAuthor> items;

    @SerializedName("totalItems")
    private int totalItems;

    @SerializedName("totalPages")
    private int totalPages;

    public final ArrayList<SingleAuthor> getItems() {
        return this.items;
    }

    public final int getTotalItems() {
        return this.totalItems;
    }

    public final int getTotalPages() {
        return this.totalPages;
    }

    public final void setItems(ArrayList<SingleAuthor> items) {
        this.items = items;
    }

    public final void setTotalItems(int totalItems) {
        this.totalItems = totalItems;
    }

    public final void setTotalPages(int totalPages) {
        this.totalPages = totalPages;
    }
}
