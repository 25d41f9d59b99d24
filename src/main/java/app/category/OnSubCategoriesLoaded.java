/*
 * Event carrying the sub-categories of one category; it compares, hashes and prints by that list
 * alone, so events with equal lists are equal.
 */
package app.category;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class OnSubCategoriesLoaded extends BrowseEvent {
    public ArrayList categories;

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OnSubCategoriesLoaded)) {
            return false;
        }
        OnSubCategoriesLoaded onSubCategoriesLoaded = (OnSubCategoriesLoaded) obj;
        if (!Intrinsics.areEqual(this.categories, onSubCategoriesLoaded.categories)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The list must be set before hashing; BooksResponseCallback assigns a checked non-null
        // list before emitting.
        return this.categories.hashCode();
    }

    @Override
    public final String toString() {
        return "OnSubCategoriesLoaded(categories=" + this.categories + ")";
    }
}
