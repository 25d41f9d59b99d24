/*
 * Stores one playback speed per book as a row of audio_book_preferences, as an immutable value
 * whose equals, hashCode and toString cover both fields.
 */
package com.bellador.app.ui.fragments.audio_book.data.local.entitiy;

import androidx.room.Entity;

@Entity(tableName = "audio_book_preferences")
public final class AudioBookPreferencesEntity {
    public final long bookId;
    public final double playbackSpeed;

    public AudioBookPreferencesEntity(long bookId, double playbackSpeed) {
        this.bookId = bookId;
        this.playbackSpeed = playbackSpeed;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AudioBookPreferencesEntity)) {
            return false;
        }
        AudioBookPreferencesEntity audioBookPreferencesEntity = (AudioBookPreferencesEntity) obj;
        // Double.compare, unlike ==, counts NaN as equal to itself and tells 0.0 from -0.0, which
        // agrees with the bit-based hash below.
        return this.bookId == audioBookPreferencesEntity.bookId && Double.compare(this.playbackSpeed, audioBookPreferencesEntity.playbackSpeed) == 0;
    }

    @Override
    public final int hashCode() {
        long speedBits = Double.doubleToLongBits(this.playbackSpeed);
        // Both the long id and the speed's bits are folded by XOR of their high and low halves.
        return (int) (this.bookId ^ (this.bookId >>> 32)) * 31 + (int) (speedBits ^ (speedBits >>> 32));
    }

    @Override
    public final String toString() {
        return "AudioBookPreferencesEntity(bookId=" + this.bookId + ", playbackSpeed=" + this.playbackSpeed + ")";
    }
}
