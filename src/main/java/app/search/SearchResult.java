package app.search;

import java.util.ArrayList;

import app.reader.model.SelectionState;

/** The sentences of the book that hold every keyword searched for. */
public final class SearchResult {
    public final ArrayList<SelectionState> results;
    public final ArrayList<String> keywords;

    public SearchResult(ArrayList<SelectionState> results, ArrayList<String> keywords) {
        this.results = results;
        this.keywords = keywords;
    }
}
