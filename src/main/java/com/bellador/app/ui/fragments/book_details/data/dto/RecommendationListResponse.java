/*
 * Wraps an ArrayList of RecommendationListResponseItem and adds typed overloads of contains,
 * indexOf, lastIndexOf and remove, plus removeAt and getSize. The Object-taking overrides reject
 * any argument that is not an item, null included, by returning false or -1. Otherwise they cast
 * the argument and dispatch to the typed overload, which delegates to ArrayList.
 */
package com.bellador.app.ui.fragments.book_details.data.dto;

import java.util.ArrayList;

public final class RecommendationListResponse extends ArrayList<RecommendationListResponseItem> {
    public boolean contains(RecommendationListResponseItem obj) {
        return super.contains(obj);
    }

    public int getSize() {
        return super.size();
    }

    public int indexOf(RecommendationListResponseItem obj) {
        return super.indexOf(obj);
    }

    public int lastIndexOf(RecommendationListResponseItem obj) {
        return super.lastIndexOf(obj);
    }

    public RecommendationListResponseItem removeAt(int n) {
        return super.remove(n);
    }

    public final RecommendationListResponseItem removeItemAt(int n) {
        return this.removeAt(n);
    }

    @Override
    public final int size() {
        return this.getSize();
    }

    @Override
    public final boolean contains(Object val) {
        if (!(val instanceof RecommendationListResponseItem)) return false;
        // The cast makes the compiler pick the typed overload; without it the call would resolve
        // back to this method and recurse. Because null fails instanceof, contains(null) is false
        // even when a null element is stored.
        return this.contains((RecommendationListResponseItem) val);
    }

    @Override
    public final int indexOf(Object val) {
        if (!(val instanceof RecommendationListResponseItem)) return -1;
        return this.indexOf((RecommendationListResponseItem) val);
    }

    @Override
    public final int lastIndexOf(Object val) {
        if (!(val instanceof RecommendationListResponseItem)) return -1;
        return this.lastIndexOf((RecommendationListResponseItem) val);
    }

    @Override
    public final boolean remove(Object val) {
        if (!(val instanceof RecommendationListResponseItem)) return false;
        return this.remove((RecommendationListResponseItem) val);
    }

    public boolean remove(RecommendationListResponseItem obj) {
        return super.remove(obj);
    }
}
