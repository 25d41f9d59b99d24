/*
 * Holds the category list under "items" with its "totalItems" count. It has no totalPages field,
 * unlike the paged author, book and publisher types.
 */
package com.bellador.app.model.api.response.content;

import java.util.ArrayList;

import com.google.gson.annotations.SerializedName;

public final class TopLevelCategoriesResponse {
    @SerializedName("items")
    private ArrayList<TopLevelCategory> items;

    /**
     * Taken as sent. A missing key leaves 0, and nothing compares this count with items.size().
     */
    @SerializedName("totalItems")
    private int totalItems;

    public final ArrayList<TopLevelCategory> getItems() {
        return this.items;
    }

    public final int getTotalItems() {
        return this.totalItems;
    }

    public final void setItems(ArrayList<TopLevelCategory> items) {
        this.items = items;
    }

    public final void setTotalItems(int totalItems) {
        this.totalItems = totalItems;
    }
}
