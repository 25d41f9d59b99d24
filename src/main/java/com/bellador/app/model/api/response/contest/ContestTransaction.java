/*
 * Gson-mapped contest transaction with a title, a point total and an optional list of
 * ContestTransactionDetails key/value rows, all reached through plain getters and setters.
 */
package com.bellador.app.model.api.response.contest;

import java.util.ArrayList;

import com.google.gson.annotations.SerializedName;

public final class ContestTransaction {
    @SerializedName("detailedTransactions")
    private ArrayList<ContestTransactionDetails> detailedTransactions;
    @SerializedName("points")
    private int points;
    @SerializedName("title")
    private String title;

    public final ArrayList<ContestTransactionDetails> getDetailedTransactions() {
        return this.detailedTransactions;
    }

    public final int getPoints() {
        return this.points;
    }

    public final String getTitle() {
        return this.title;
    }

    public final void setDetailedTransactions(ArrayList<ContestTransactionDetails> detailedTransactions) {
        this.detailedTransactions = detailedTransactions;
    }

    public final void setPoints(int points) {
        this.points = points;
    }

    public final void setTitle(String title) {
        this.title = title;
    }
}
