/*
 * Carries a page of SingleCategoryBook results that Gson reads from the "items", "totalItems" and
 * "totalPages" keys. The counts are stored exactly as received and are independent of the list. No
 * field has an initializer, so items stays null when the JSON omits that key.
 */
package com.bellador.app.model.api.response.content;

import java.util.ArrayList;

import com.google.gson.annotations.SerializedName;

public final class BooksPaged {
    @SerializedName("items")
    private ArrayList<SingleCategoryBook> items;

    @SerializedName("totalItems")
    private int totalItems;

    @SerializedName("totalPages")
    private int totalPages;

    public final ArrayList<SingleCategoryBook> getItems() {
        return this.items;
    }

    public final int getTotalItems() {
        return this.totalItems;
    }

    public final int getTotalPages() {
        return this.totalPages;
    }

    public final void setItems(ArrayList<SingleCategoryBook> items) {
        this.items = items;
    }

    public final void setTotalItems(int totalItems) {
        this.totalItems = totalItems;
    }

    public final void setTotalPages(int totalPages) {
        this.totalPages = totalPages;
    }
}
