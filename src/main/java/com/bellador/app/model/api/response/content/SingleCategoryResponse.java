/*
 * Describes one category with an int id, a title and a list of subCategories, each held as a
 * TopLevelCategory, all read by Gson with plain accessors.
 */
package com.bellador.app.model.api.response.content;

import java.util.ArrayList;

import com.google.gson.annotations.SerializedName;

public final class SingleCategoryResponse {
    @SerializedName("id")
    private int id;

    @SerializedName("subCategories")
    private ArrayList<TopLevelCategory> subCategories;

    /**
     * Defaults to an empty string when the "title" key is absent. subCategories has no default and
     * stays null in that case.
     */
    @SerializedName("title")
    private String title = "";

    public final int getId() {
        return this.id;
    }

    public final ArrayList<TopLevelCategory> getSubCategories() {
        return this.subCategories;
    }

    public final String getTitle() {
        return this.title;
    }

    public final void setId(int id) {
        this.id = id;
    }

    public final void setSubCategories(ArrayList<TopLevelCategory> subCategories) {
        this.subCategories = subCategories;
    }

    public final void setTitle(String title) {
        this.title = title;
    }
}
