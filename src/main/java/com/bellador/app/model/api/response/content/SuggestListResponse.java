/*
 * Wraps the "suggests" list and converts it into SearchHistory entries.
 */
package com.bellador.app.model.api.response.content;

import java.util.ArrayList;
import java.util.Iterator;

import com.google.gson.annotations.SerializedName;

public class SuggestListResponse {
    @SerializedName("suggests")
    public ArrayList<SuggestItem> suggestItems;

    /**
     * Builds a new list in the same order, one entry per suggestion, each with id -1L.
     * suggestItems must be non-null, and a null Title becomes a null searchTerm.
     */
    public ArrayList<SearchHistory> turnToHistoryTypeItems() {
        ArrayList<SearchHistory> history = new ArrayList<>();
        Iterator<SuggestItem> it = this.suggestItems.iterator();
        while (it.hasNext()) {
            history.add(new SearchHistory(it.next().Title));
        }
        return history;
    }
}
