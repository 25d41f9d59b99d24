/*
 * Describes one listening session as a row of listening_session: the book, whether it was a
 * sample, the book's chapter count and duration, an optional session duration and a client time.
 * audio_record rows point at its id, and deleting a session cascades to them. It is an immutable
 * value with equals, hashCode and toString over all seven fields.
 */
package com.bellador.app.ui.fragments.audio_book.data.local.entitiy;

import strings.ComponentHelper;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

import kotlin.jvm.internal.Intrinsics;

@Entity(tableName = "listening_session")
public final class CachedListeningSessionEntity {
    public final double audioBookDurationInSeconds;
    public final long bookId;
    public final long clientTimeInMillis;
    /**
     * The primary key is not generated, so callers must supply an id; a second row with the same
     * id collides with the existing one and is handled by the inserting DAO's conflict rule.
     */
    @PrimaryKey
    public final long id;
    public final boolean isSample;
    /**
     * Boxed and nullable; equals accepts two nulls as equal and hashCode counts null as 0.
     */
    public final Double sessionDurationInSeconds;
    public final int totalBookChaptersCount;

    public CachedListeningSessionEntity(long id, long bookId, boolean isSample, int totalBookChaptersCount, double audioBookDurationInSeconds, Double sessionDurationInSeconds, long clientTimeInMillis) {
        this.id = id;
        this.bookId = bookId;
        this.isSample = isSample;
        this.totalBookChaptersCount = totalBookChaptersCount;
        this.audioBookDurationInSeconds = audioBookDurationInSeconds;
        this.sessionDurationInSeconds = sessionDurationInSeconds;
        this.clientTimeInMillis = clientTimeInMillis;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CachedListeningSessionEntity)) {
            return false;
        }
        CachedListeningSessionEntity cachedListeningSessionEntity = (CachedListeningSessionEntity) obj;
        if (this.id != cachedListeningSessionEntity.id || this.bookId != cachedListeningSessionEntity.bookId || this.isSample != cachedListeningSessionEntity.isSample || this.totalBookChaptersCount != cachedListeningSessionEntity.totalBookChaptersCount || Double.compare(this.audioBookDurationInSeconds, cachedListeningSessionEntity.audioBookDurationInSeconds) != 0 || !Intrinsics.areEqual((Object) this.sessionDurationInSeconds, cachedListeningSessionEntity.sessionDurationInSeconds)) {
            return false;
        }
        return this.clientTimeInMillis == cachedListeningSessionEntity.clientTimeInMillis;
    }

    @Override
    public final int hashCode() {
        // For id 1, bookId 2, isSample true and 3 chapters: ((1*31 + 2)*31 + 1)*31 + 3 = 31747,
        // times 31 gives 984157 before the durations are folded in.
        int hashCode = ((((int) (this.id ^ (this.id >>> 32)) * 31 + (int) (this.bookId ^ (this.bookId >>> 32))) * 31 + (this.isSample ? 1 : 0)) * 31 + this.totalBookChaptersCount) * 31;
        // The primitive duration is folded from its bits the same way Double.hashCode would, so
        // boxing it later would not change the hash.
        long durationBits = Double.doubleToLongBits(this.audioBookDurationInSeconds);
        int hashCode2 = ((hashCode + (int) (durationBits ^ (durationBits >>> 32))) * 31 + (this.sessionDurationInSeconds == null ? 0 : this.sessionDurationInSeconds.hashCode())) * 31;
        return hashCode2 + (int) (this.clientTimeInMillis ^ (this.clientTimeInMillis >>> 32));
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("CachedListeningSessionEntity(id=");
        sb.append(this.id);
        sb.append(", bookId=");
        sb.append(this.bookId);
        sb.append(", isSample=");
        sb.append(this.isSample);
        sb.append(", totalBookChaptersCount=");
        sb.append(this.totalBookChaptersCount);
        sb.append(", audioBookDurationInSeconds=");
        sb.append(this.audioBookDurationInSeconds);
        sb.append(", sessionDurationInSeconds=");
        sb.append(this.sessionDurationInSeconds);
        sb.append(", clientTimeInMillis=");
        return ComponentHelper.finish(sb, this.clientTimeInMillis, ")");
    }
}
