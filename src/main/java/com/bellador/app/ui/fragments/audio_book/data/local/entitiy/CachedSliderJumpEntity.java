/*
 * Describes one row of the Room table "slider_jump". Each row records a jump from a playback
 * position and chapter to a destination position and chapter, along with an int type. The row
 * belongs to a listening session through sessionId. Equality and hashing are value-based over all
 * nine fields, so two rows loaded separately compare equal when every column matches.
 */
package com.bellador.app.ui.fragments.audio_book.data.local.entitiy;

import androidx.room.Entity;
import androidx.room.ForeignKey;
import androidx.room.Index;
import androidx.room.PrimaryKey;

/**
 * onDelete 5 is Room's CASCADE value, so deleting a session row deletes its jumps. The sessionId
 * index lets lookups and cascades by session avoid a full table scan; Room warns when a
 * foreign-key child column has no index.
 */
@Entity(
        tableName = "slider_jump",
        foreignKeys = @ForeignKey(
                entity = CachedListeningSessionEntity.class,
                parentColumns = "id",
                childColumns = "sessionId",
                onDelete = 5// CASCADE
        ),
        indices = {@Index(value = "sessionId")}
)
public final class CachedSliderJumpEntity {

    // autoGenerate is not set, so the caller must supply an id that is unique in the table.
    @PrimaryKey
    public final long id;

    // This must match an existing session id when the row is inserted, or the foreign-key
    // constraint rejects the insert.
    public final long sessionId;

    public final double playbackPosition;

    public final double destinationPosition;

    public final long playbackChapterId;

    public final int playbackChapterNumber;

    public final long destinationChapterId;

    public final int destinationChapterNumber;

    public final int type;

    // All fields are final, so Room builds rows through this constructor, matching each parameter
    // name to its column name.
    public CachedSliderJumpEntity(long id, long sessionId, double playbackPosition, double destinationPosition, long playbackChapterId, int playbackChapterNumber, long destinationChapterId, int destinationChapterNumber, int type) {
        this.id = id;
        this.sessionId = sessionId;
        this.playbackPosition = playbackPosition;
        this.destinationPosition = destinationPosition;
        this.playbackChapterId = playbackChapterId;
        this.playbackChapterNumber = playbackChapterNumber;
        this.destinationChapterId = destinationChapterId;
        this.destinationChapterNumber = destinationChapterNumber;
        this.type = type;
    }

    @Override
    public final String toString() {
        return "CachedSliderJumpEntity(id=" + this.id + ", sessionId=" + this.sessionId + ", playbackPosition=" + this.playbackPosition + ", destinationPosition=" + this.destinationPosition + ", playbackChapterId=" + this.playbackChapterId + ", playbackChapterNumber=" + this.playbackChapterNumber + ", destinationChapterId=" + this.destinationChapterId + ", destinationChapterNumber=" + this.destinationChapterNumber + ", type=" + this.type + ")";
    }

    // Each long is folded to an int with value ^ (value >>> 32), and each double is first turned
    // into its bit pattern. The parts are combined as result * 31 + part. For example, id = 1 and
    // sessionId = 2 give 1 and then 1 * 31 + 2 = 33 before the remaining fields are mixed in.
    @Override
    public final int hashCode() {
        long value = this.id;
        int result = (int)(value ^ (value >>> 32));
        value = this.sessionId;
        result = result * 31 + (int)(value ^ (value >>> 32));
        // doubleToLongBits keeps hashCode consistent with Double.compare in equals: NaN hashes the
        // same as NaN, while 0.0 and -0.0 hash differently.
        value = Double.doubleToLongBits(this.playbackPosition);
        result = result * 31 + (int)(value ^ (value >>> 32));
        value = Double.doubleToLongBits(this.destinationPosition);
        result = result * 31 + (int)(value ^ (value >>> 32));
        value = this.playbackChapterId;
        result = result * 31 + (int)(value ^ (value >>> 32));
        result = result * 31 + this.playbackChapterNumber;
        value = this.destinationChapterId;
        result = result * 31 + (int)(value ^ (value >>> 32));
        result = result * 31 + this.destinationChapterNumber;
        result = result * 31 + this.type;
        return result;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CachedSliderJumpEntity)) {
            return false;
        }
        CachedSliderJumpEntity that = (CachedSliderJumpEntity) other;
        if (this.id != that.id) {
            return false;
        }
        if (this.sessionId != that.sessionId) {
            return false;
        }
        // Double.compare, unlike ==, treats NaN as equal to NaN and 0.0 as different from -0.0,
        // matching the bit patterns used in hashCode.
        if (Double.compare(this.playbackPosition, that.playbackPosition) != 0) {
            return false;
        }
        if (Double.compare(this.destinationPosition, that.destinationPosition) != 0) {
            return false;
        }
        if (this.playbackChapterId != that.playbackChapterId) {
            return false;
        }
        if (this.playbackChapterNumber != that.playbackChapterNumber) {
            return false;
        }
        if (this.destinationChapterId != that.destinationChapterId) {
            return false;
        }
        if (this.destinationChapterNumber != that.destinationChapterNumber) {
            return false;
        }
        return this.type == that.type;
    }
}
