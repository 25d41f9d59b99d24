/*
 * Records one stretch of listening inside a chapter as a row of audio_record, owned by a
 * listening_session row through sessionId. Each row keeps playback speed, start and optional end
 * positions in the chapter, chapter duration, number and id, optional time spent, and client start
 * and optional end times. The optional values are boxed and may be null; the rest are primitives.
 * equals, hashCode and toString cover all eleven fields.
 */
package com.bellador.app.ui.fragments.audio_book.data.local.entitiy;

import strings.ComponentHelper;

import androidx.room.Entity;
import androidx.room.ForeignKey;
import androidx.room.Index;
import androidx.room.PrimaryKey;

import kotlin.jvm.internal.Intrinsics;

/**
 * onDelete = 5 is Room's CASCADE, so deleting a session removes its records; the non-unique index
 * on sessionId lets many records share a session and keeps that delete from scanning the table.
 */
@Entity(tableName = "audio_record", indices = {@Index(value = {"sessionId"}, unique = false)}, foreignKeys = {@ForeignKey(childColumns = {"sessionId"}, entity = CachedListeningSessionEntity.class, onDelete = 5, parentColumns = {"id"})})
public final class CachedAudioRecordEntity {
    public final long chapterId;
    public final double chapterPlaybackStartPosition;
    public final Double chapterPlaybackEndPosition;
    public final double chapterDuration;
    // Boxed so a record can be stored without an end time, as with the end position and time
    // spent.
    public final Long clientEndListeningTimeInMillis;
    public final long clientStartListeningTimeInMillis;
    public final int chapterNumber;
    // With autoGenerate, an id of 0 on insert lets SQLite assign the next row id; any other value
    // is stored as given.
    @PrimaryKey(autoGenerate = true)
    public final long id;
    public final double playbackSpeed;
    public final long sessionId;
    public final Double timeSpentInChapter;

    // Four doubles sit in a row after sessionId (speed, start position, end position, duration); a
    // swap among them compiles silently.
    public CachedAudioRecordEntity(long id, long sessionId, double playbackSpeed, double chapterPlaybackStartPosition, Double chapterPlaybackEndPosition, double chapterDuration, int chapterNumber, Double timeSpentInChapter, long clientStartListeningTimeInMillis, Long clientEndListeningTimeInMillis, long chapterId) {
        this.id = id;
        this.sessionId = sessionId;
        this.playbackSpeed = playbackSpeed;
        this.chapterPlaybackStartPosition = chapterPlaybackStartPosition;
        this.chapterPlaybackEndPosition = chapterPlaybackEndPosition;
        this.chapterDuration = chapterDuration;
        this.chapterNumber = chapterNumber;
        this.timeSpentInChapter = timeSpentInChapter;
        this.clientStartListeningTimeInMillis = clientStartListeningTimeInMillis;
        this.clientEndListeningTimeInMillis = clientEndListeningTimeInMillis;
        this.chapterId = chapterId;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CachedAudioRecordEntity)) {
            return false;
        }
        CachedAudioRecordEntity cachedAudioRecordEntity = (CachedAudioRecordEntity) obj;
        // Primitive doubles use Double.compare and boxed ones Intrinsics.areEqual, which goes
        // through Double.equals; both count NaN as equal to itself and tell 0.0 from -0.0, so
        // nullable and plain fields behave alike.
        if (this.id != cachedAudioRecordEntity.id || this.sessionId != cachedAudioRecordEntity.sessionId || Double.compare(this.playbackSpeed, cachedAudioRecordEntity.playbackSpeed) != 0 || Double.compare(this.chapterPlaybackStartPosition, cachedAudioRecordEntity.chapterPlaybackStartPosition) != 0 || !Intrinsics.areEqual((Object) this.chapterPlaybackEndPosition, cachedAudioRecordEntity.chapterPlaybackEndPosition) || Double.compare(this.chapterDuration, cachedAudioRecordEntity.chapterDuration) != 0 || this.chapterNumber != cachedAudioRecordEntity.chapterNumber || !Intrinsics.areEqual((Object) this.timeSpentInChapter, cachedAudioRecordEntity.timeSpentInChapter)) {
            return false;
        }
        // A null end time equals only another null end time.
        return this.clientStartListeningTimeInMillis == cachedAudioRecordEntity.clientStartListeningTimeInMillis && Intrinsics.areEqual(this.clientEndListeningTimeInMillis, cachedAudioRecordEntity.clientEndListeningTimeInMillis) && this.chapterId == cachedAudioRecordEntity.chapterId;
    }

    @Override
    public final int hashCode() {
        long speedBits = Double.doubleToLongBits(this.playbackSpeed);
        long startPositionBits = Double.doubleToLongBits(this.chapterPlaybackStartPosition);
        // Each double contributes its doubleToLongBits folded by XOR of the halves; a boxed
        // Double's hashCode gives the same value for the same number, and null contributes 0.
        int hashCode = (((((int) (this.id ^ (this.id >>> 32)) * 31 + (int) (this.sessionId ^ (this.sessionId >>> 32))) * 31
                + (int) (speedBits ^ (speedBits >>> 32))) * 31
                + (int) (startPositionBits ^ (startPositionBits >>> 32))) * 31
                + (this.chapterPlaybackEndPosition == null ? 0 : this.chapterPlaybackEndPosition.hashCode())) * 31;
        long durationBits = Double.doubleToLongBits(this.chapterDuration);
        int hashCode2 = ((hashCode + (int) (durationBits ^ (durationBits >>> 32))) * 31 + this.chapterNumber) * 31;
        int hashCode3 = (hashCode2 + (this.timeSpentInChapter == null ? 0 : this.timeSpentInChapter.hashCode())) * 31;
        int hashCode4 = ((hashCode3 + (int) (this.clientStartListeningTimeInMillis ^ (this.clientStartListeningTimeInMillis >>> 32))) * 31 + (this.clientEndListeningTimeInMillis != null ? this.clientEndListeningTimeInMillis.hashCode() : 0)) * 31;
        return hashCode4 + (int) (this.chapterId ^ (this.chapterId >>> 32));
    }

    @Override
    public final String toString() {
        // Produces CachedAudioRecordEntity(id=..., sessionId=..., ..., chapterId=...) with the
        // fields in constructor order and null values printed as null.
        StringBuilder sb = new StringBuilder("CachedAudioRecordEntity(id=");
        sb.append(this.id);
        sb.append(", sessionId=");
        sb.append(this.sessionId);
        sb.append(", playbackSpeed=");
        sb.append(this.playbackSpeed);
        sb.append(", chapterPlaybackStartPosition=");
        sb.append(this.chapterPlaybackStartPosition);
        sb.append(", chapterPlaybackEndPosition=");
        sb.append(this.chapterPlaybackEndPosition);
        sb.append(", chapterDuration=");
        sb.append(this.chapterDuration);
        sb.append(", chapterNumber=");
        sb.append(this.chapterNumber);
        sb.append(", timeSpentInChapter=");
        sb.append(this.timeSpentInChapter);
        sb.append(", clientStartListeningTimeInMillis=");
        sb.append(this.clientStartListeningTimeInMillis);
        sb.append(", clientEndListeningTimeInMillis=");
        sb.append(this.clientEndListeningTimeInMillis);
        sb.append(", chapterId=");
        return ComponentHelper.finish(sb, this.chapterId, ")");
    }
}
