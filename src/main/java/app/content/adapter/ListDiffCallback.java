/*
 * Tells DiffUtil how an old and a new list differ for one of three element kinds, chosen by mode:
 * boxed numbers, LocalBook rows or BookPage rows. DiffUtil reads both sizes, pairs rows with
 * areItemsTheSame, and calls areContentsTheSame only for paired rows to decide whether to rebind
 * them. In mode 2 the list passed first is used as the old list throughout, and both sizes and
 * both comparisons agree with that.
 */
package app.content.adapter;

import androidx.recyclerview.widget.DiffUtil;

import com.bellador.app.repo.local_db.room.model.LocalBook;
import com.bellador.reader.model.db.BookPage;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class ListDiffCallback extends DiffUtil.Callback {
    // 0: integers, 1: local books, 2: book pages (with the two lists' roles swapped)
    public final int mode;
    public final List newList;
    public final List oldList;

    /**
     * Only modes 0 and 1 reject null lists up front.
     */
    public ListDiffCallback(ArrayList newItems, int mode, List oldItems) {
        this.mode = mode;
        if (mode != 2) {
            Intrinsics.checkNotNullParameter(newItems, "newPersons");
            Intrinsics.checkNotNullParameter(oldItems, "oldPersons");
        }
        this.newList = newItems;
        this.oldList = oldItems;
    }

    @Override
    public final boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        int currentMode = mode;
        boolean same = false;
        if (currentMode != 0) {
            if (currentMode != 1) {
                // Mode 2 compares pages with null-safe equals, so contents match only when
                // BookPage equality says so.
                return Intrinsics.areEqual(newList.get(oldItemPosition), oldList.get(newItemPosition));
            }
            LocalBook oldBook = (LocalBook) oldList.get(oldItemPosition);
            LocalBook newBook = (LocalBook) newList.get(newItemPosition);
            // A book row is rebound when its download state or rating changes; rating is compared
            // null-safely with equals.
            if (oldBook.id == newBook.id && oldBook.downloadState == newBook.downloadState && Intrinsics.areEqual(oldBook.rating, newBook.rating)) {
                same = true;
            }
            return same;
        }
        // Numbers compare by int value, so identity and contents use the same test here; a Long
        // outside the int range is truncated before the comparison.
        if (((Number) oldList.get(oldItemPosition)).intValue() == ((Number) newList.get(newItemPosition)).intValue()) {
            same = true;
        }
        return same;
    }

    @Override
    public final boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        int currentMode = mode;
        boolean same = false;
        if (currentMode != 0) {
            if (currentMode != 1) {
                // Pages pair up when their ids are equal; each list is indexed by the other's
                // position, matching the swapped sizes.
                if (((BookPage) newList.get(oldItemPosition)).id == ((BookPage) oldList.get(newItemPosition)).id) {
                    same = true;
                }
                return same;
            }
            // A book keeps its identity across edits as long as its id matches.
            if (((LocalBook) oldList.get(oldItemPosition)).id == ((LocalBook) newList.get(newItemPosition)).id) {
                same = true;
            }
            return same;
        }
        if (((Number) oldList.get(oldItemPosition)).intValue() == ((Number) newList.get(newItemPosition)).intValue()) {
            same = true;
        }
        return same;
    }

    @Override
    public final int getNewListSize() {
        switch (mode) {
            case 0:
                return newList.size();
            case 1:
                return newList.size();
            default:
                // In mode 2 the new size comes from oldList, consistent with the crosswise
                // indexing above.
                return oldList.size();
        }
    }

    @Override
    public final int getOldListSize() {
        switch (mode) {
            case 0:
                return oldList.size();
            case 1:
                return oldList.size();
            default:
                return newList.size();
        }
    }

    /**
     * This two-list constructor always builds a LocalBook diff.
     */
    public ListDiffCallback(List newItems, List oldItems) {
        mode = 1;
        Intrinsics.checkNotNullParameter(newItems, "newPersons");
        Intrinsics.checkNotNullParameter(oldItems, "oldPersons");
        this.newList = newItems;
        this.oldList = oldItems;
    }
}
