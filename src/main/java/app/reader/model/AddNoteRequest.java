/*
 * Mutable request to add a note to a selection on a book page, holding the selection info, the
 * page, a colour and the note text. Fields start unset and are assigned directly. equals compares
 * them null-safely, but hashCode calls hashCode on note, page and selectionInfo, so those three
 * must be set before the object is hashed or used as a key.
 */
package app.reader.model;

import com.bellador.reader.model.db.BookPage;

import app.callbacks3.FragmentTransactions;

import runtime.Intrinsics;

import app.reader.selection.SelectionInfo;

public final class AddNoteRequest {
    public int color;

    public String note;

    public BookPage page;

    public SelectionInfo selectionInfo;

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AddNoteRequest)) {
            return false;
        }
        AddNoteRequest addNoteRequest = (AddNoteRequest) other;
        if (!Intrinsics.areEqual(this.selectionInfo, addNoteRequest.selectionInfo)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.page, addNoteRequest.page)) {
            return false;
        }
        if (this.color != addNoteRequest.color) {
            return false;
        }
        return Intrinsics.areEqual(this.note, addNoteRequest.note);
    }

    @Override
    public final int hashCode() {
        // The fields are chained in the order selectionInfo, page, color, note:
        // ((hash(selectionInfo) * 31 + hash(page)) * 31 + color) * 31 + hash(note).
        return this.note.hashCode() + ((((this.page.hashCode() + (this.selectionInfo.hashCode() * 31)) * 31) + this.color) * 31);
    }

    @Override
    public final String toString() {
        return helpers.ComponentHelper.appendAndClose(new StringBuilder("AddNoteRequest(selectionInfo=").append(this.selectionInfo)
                .append(", page=").append(this.page).append(", color=").append(this.color).append(", note="), this.note, ")");
    }
}
