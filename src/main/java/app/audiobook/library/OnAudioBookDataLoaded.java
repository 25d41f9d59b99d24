/*
 * A library event carrying a loaded book model and its chapter list, with value equality, hashing
 * and a readable form built from both fields.
 */
package app.audiobook.library;

import java.util.List;

import audiobook.AudioBookDataModel;

import kotlin.jvm.internal.Intrinsics;

public final class OnAudioBookDataLoaded extends AudioBookLibraryEvent {
    public final AudioBookDataModel audioBookInfo;
    public final List audioBookChapters;

    public OnAudioBookDataLoaded(AudioBookDataModel audioBookDataModel, List audioBookChapters) {
        // Only the chapter list is null-checked. hashCode treats a null audioBookInfo as
        // contributing zero.
        Intrinsics.checkNotNullParameter(audioBookChapters, "audioBookChapters");
        this.audioBookInfo = audioBookDataModel;
        this.audioBookChapters = audioBookChapters;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OnAudioBookDataLoaded)) {
            return false;
        }
        OnAudioBookDataLoaded onAudioBookDataLoaded = (OnAudioBookDataLoaded) obj;
        // Intrinsics.areEqual accepts nulls, so two events whose book info is null are equal
        // whenever their chapter lists match.
        if (!Intrinsics.areEqual(this.audioBookInfo, onAudioBookDataLoaded.audioBookInfo)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.audioBookChapters, onAudioBookDataLoaded.audioBookChapters)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The hash is chaptersHash + 31 * infoHash, consistent with equals. For example, an info
        // hash of 2 and a chapter hash of 5 give 5 + 62 = 67.
        return this.audioBookChapters.hashCode() +
                ((this.audioBookInfo == null ? 0 : this.audioBookInfo.hashCode()) * 31);
    }

    @Override
    public final String toString() {
        return "OnAudioBookDataLoaded(audioBookInfo="
                + this.audioBookInfo
                + ", audioBookChapters="
                + this.audioBookChapters
                + ")";
    }
}
