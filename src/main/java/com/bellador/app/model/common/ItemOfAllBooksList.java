/*
 * Represents one category row in the all-books list: its name, description, id, the books it
 * contains and the ActionSource recorded for actions taken from it. Instances are built either
 * with only an action source, leaving the rest at default values, or with every value at once.
 */
package com.bellador.app.model.common;

import com.bellador.app.model.api.response.book_repo.MainPageBookResponse;

import app.parcel.ActionSource;

import java.util.ArrayList;

public final class ItemOfAllBooksList {
    private String categoryName;
    private String categoryDesc;
    /**
     * Stored as a double, unlike the long book ids used elsewhere.
     */
    private double categoryId;
    private ArrayList<MainPageBookResponse> hlist;

    public ActionSource getActionSource() {
        return actionSource;
    }

    public void setActionSource(ActionSource actionSource) {
        this.actionSource = actionSource;
    }

    private ActionSource actionSource;
    /**
     * Leaves name, description and list null and categoryId at 0.0.
     */
    public ItemOfAllBooksList(ActionSource actionSource) {
        this.actionSource = actionSource;
    }
    public ItemOfAllBooksList(String categoryName,
                              String categoryDesc,
                              double categoryId,
                              ArrayList<MainPageBookResponse> list,
                              ActionSource actionSource) {
        // Chains to the one-argument constructor so actionSource is set in one place before the
        // category values.
        this(actionSource);
        this.categoryName = categoryName;
        this.categoryDesc = categoryDesc;
        this.hlist = list;
        this.categoryId = categoryId;
    }
    public String getCategoryDesc() {
        return this.categoryDesc;
    }

    public double getCategoryId() {
        return this.categoryId;
    }

    public String getCategoryName() {
        return this.categoryName;
    }

    public ArrayList<MainPageBookResponse> getHlist() {
        return this.hlist;
    }

}
