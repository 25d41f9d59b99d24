/*
 * Library event carrying a clicked audiobook and its chapter list, with value equality over both
 * fields and a toString that names them.
 */
package app.library;

import audiobook.AudioBookDataModel;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class OnAudioBookClicked extends LibraryEvent {
    /**
     * May be null; equals and hashCode both handle that case.
     */
    public final AudioBookDataModel audioBook;
    public final List audioBookChapters;

    public OnAudioBookClicked(AudioBookDataModel audioBookDataModel, List list) {
        super();
        // Only the chapter list goes through Intrinsics.checkNotNullParameter, while equals below also accepts a null
        // audioBook.
        Intrinsics.checkNotNullParameter(list, "audioBookChapters");
        this.audioBook = audioBookDataModel;
        this.audioBookChapters = list;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OnAudioBookClicked)) {
            return false;
        }
        OnAudioBookClicked libraryEvent_OnAudioBookClicked = (OnAudioBookClicked) obj;
        // Intrinsics.areEqual compares with null checks, so two events with null audioBook and
        // equal chapter lists are equal, while a null and a non-null audioBook are not.
        return Intrinsics.areEqual(this.audioBook, libraryEvent_OnAudioBookClicked.audioBook) && Intrinsics.areEqual(this.audioBookChapters, libraryEvent_OnAudioBookClicked.audioBookChapters);
    }

    @Override
    public final int hashCode() {
        // A null audioBook hashes as 0. The hash is
        // chapters.hashCode() + 31 * audioBook.hashCode().
        return this.audioBookChapters.hashCode() + ((this.audioBook == null ? 0 : this.audioBook.hashCode()) * 31);
    }

    public final String toString() {
        return "OnAudioBookClicked(audioBook=" + this.audioBook + ", audioBookChapters=" + this.audioBookChapters + ")";
    }
}
