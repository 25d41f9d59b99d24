/*
 * Describes one stored audiobook edition as a row of audio_books: book and edition ids, title, the
 * names and optional ids of author, main author, publisher, category, parent category and
 * narrator, plus cover, type, sample flag, version and download time. It behaves as a value
 * object: equals, hashCode and toString each cover all twenty fields, in constructor order. Four
 * fields stay writable after construction and the rest are final.
 */
package com.bellador.app.ui.fragments.audio_book.data.local.entitiy;

import strings.ComponentHelper;

import androidx.room.Entity;

import hashing.BindingUtils;

import kotlin.jvm.internal.Intrinsics;

@Entity(tableName = "audio_books")
public final class AudioBookEntity {
    /**
     * authorName, authorId, type and downloadTimeMillis are not final; since they feed equals and
     * hashCode, changing one while the entity sits in a hash-based collection leaves it in the
     * wrong bucket.
     */
    public String authorName;
    public Long authorId;
    /**
     * audio_book_progress rows refer to this column through their foreign key.
     */
    public final long bookId;
    public final String categoryName;
    public final Long categoryId;
    public final String cover;
    /**
     * Being mutable, it can be updated in place; two rows that differ only here are still unequal.
     */
    public long downloadTimeMillis;
    public final long editionId;
    public final boolean isSample;
    public final int bookVersion;
    public final String mainAuthorName;
    /**
     * The id fields are boxed Longs so a missing id can be stored as null, unlike bookId and
     * editionId, which always hold a value.
     */
    public final Long mainAuthorId;
    public final String narratorName;
    public final Long narratorId;
    public final String parentCategoryName;
    public final Long parentCategoryId;
    public final String publisherName;
    public final Long publisherId;
    public final String title;
    public String type;

    public AudioBookEntity(long bookId, long editionId, String title, String authorName, Long authorId, String mainAuthorName, Long mainAuthorId, String publisherName, Long publisherId, String categoryName, Long categoryId, String parentCategoryName, Long parentCategoryId, String narratorName, Long narratorId, String cover, String type, boolean isSample, int bookVersion, long downloadTimeMillis) {
        // Only type is checked; a null type throws NullPointerException from the Kotlin check,
        // while every other reference argument may be null and is stored as given.
        Intrinsics.checkNotNullParameter(type, "type");
        this.bookId = bookId;
        this.editionId = editionId;
        this.title = title;
        this.authorName = authorName;
        this.authorId = authorId;
        this.mainAuthorName = mainAuthorName;
        this.mainAuthorId = mainAuthorId;
        this.publisherName = publisherName;
        this.publisherId = publisherId;
        this.categoryName = categoryName;
        this.categoryId = categoryId;
        this.parentCategoryName = parentCategoryName;
        this.parentCategoryId = parentCategoryId;
        this.narratorName = narratorName;
        this.narratorId = narratorId;
        this.cover = cover;
        this.type = type;
        this.isSample = isSample;
        this.bookVersion = bookVersion;
        this.downloadTimeMillis = downloadTimeMillis;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AudioBookEntity)) {
            return false;
        }
        AudioBookEntity audioBookEntity = (AudioBookEntity) obj;
        // bookId is compared first as a cheap early exit; the rest compare field by field, with
        // Intrinsics.areEqual treating two nulls as equal.
        if (this.bookId != audioBookEntity.bookId) {
            return false;
        }
        return this.editionId == audioBookEntity.editionId && Intrinsics.areEqual(this.title, audioBookEntity.title) && Intrinsics.areEqual(this.authorName, audioBookEntity.authorName) && Intrinsics.areEqual(this.authorId, audioBookEntity.authorId) && Intrinsics.areEqual(this.mainAuthorName, audioBookEntity.mainAuthorName) && Intrinsics.areEqual(this.mainAuthorId, audioBookEntity.mainAuthorId) && Intrinsics.areEqual(this.publisherName, audioBookEntity.publisherName) && Intrinsics.areEqual(this.publisherId, audioBookEntity.publisherId) && Intrinsics.areEqual(this.categoryName, audioBookEntity.categoryName) && Intrinsics.areEqual(this.categoryId, audioBookEntity.categoryId) && Intrinsics.areEqual(this.parentCategoryName, audioBookEntity.parentCategoryName) && Intrinsics.areEqual(this.parentCategoryId, audioBookEntity.parentCategoryId) && Intrinsics.areEqual(this.narratorName, audioBookEntity.narratorName) && Intrinsics.areEqual(this.narratorId, audioBookEntity.narratorId) && Intrinsics.areEqual(this.cover, audioBookEntity.cover) && Intrinsics.areEqual(this.type, audioBookEntity.type) && this.isSample == audioBookEntity.isSample && this.bookVersion == audioBookEntity.bookVersion && this.downloadTimeMillis == audioBookEntity.downloadTimeMillis;
    }

    @Override
    public final int hashCode() {
        // Folds each field into the running value with the multiplier 31; a long contributes the
        // XOR of its high and low halves and a null contributes 0. For bookId 1, editionId 2 and a
        // null title this line gives ((1*31 + 2)*31 + 0)*31 = 31713.
        int hashCode = (((int) (this.bookId ^ (this.bookId >>> 32)) * 31 + (int) (this.editionId ^ (this.editionId >>> 32))) * 31 + (this.title == null ? 0 : this.title.hashCode())) * 31;
        int hashCode2 = (hashCode + (this.authorName == null ? 0 : this.authorName.hashCode())) * 31;
        int hashCode3 = (hashCode2 + (this.authorId == null ? 0 : this.authorId.hashCode())) * 31;
        int hashCode4 = (hashCode3 + (this.mainAuthorName == null ? 0 : this.mainAuthorName.hashCode())) * 31;
        int hashCode5 = (hashCode4 + (this.mainAuthorId == null ? 0 : this.mainAuthorId.hashCode())) * 31;
        int hashCode6 = (hashCode5 + (this.publisherName == null ? 0 : this.publisherName.hashCode())) * 31;
        int hashCode7 = (hashCode6 + (this.publisherId == null ? 0 : this.publisherId.hashCode())) * 31;
        int hashCode8 = (hashCode7 + (this.categoryName == null ? 0 : this.categoryName.hashCode())) * 31;
        int hashCode9 = (hashCode8 + (this.categoryId == null ? 0 : this.categoryId.hashCode())) * 31;
        int hashCode10 = (hashCode9 + (this.parentCategoryName == null ? 0 : this.parentCategoryName.hashCode())) * 31;
        int hashCode11 = (hashCode10 + (this.parentCategoryId == null ? 0 : this.parentCategoryId.hashCode())) * 31;
        int hashCode12 = (hashCode11 + (this.narratorName == null ? 0 : this.narratorName.hashCode())) * 31;
        int hashCode13 = (hashCode12 + (this.narratorId == null ? 0 : this.narratorId.hashCode())) * 31;
        int hashCode14 = (hashCode13 + (this.cover != null ? this.cover.hashCode() : 0)) * 31;
        // type, which the constructor guarantees is non-null, is folded in by
        // BindingUtils.combineHash with 31 passed alongside the running value.
        int combineHash = BindingUtils.combineHash(this.type, hashCode14, 31);
        // isSample adds 1 when true and 0 when false, before bookVersion and the folded download
        // time.
        return (((combineHash + (this.isSample ? 1 : 0)) * 31) + this.bookVersion) * 31 + (int) (this.downloadTimeMillis ^ (this.downloadTimeMillis >>> 32));
    }

    @Override
    public final String toString() {
        // Produces text of the form AudioBookEntity(bookId=1, editionId=2, title=...,
        // downloadTimeMillis=...), listing the fields in constructor order.
        StringBuilder sb = new StringBuilder("AudioBookEntity(bookId=");
        sb.append(this.bookId);
        sb.append(", editionId=");
        sb.append(this.editionId);
        sb.append(", title=");
        ComponentHelper.appendFields(sb, this.title, ", authorName=", this.authorName, ", authorId=");
        sb.append(this.authorId);
        sb.append(", mainAuthorName=");
        sb.append(this.mainAuthorName);
        sb.append(", mainAuthorId=");
        sb.append(this.mainAuthorId);
        sb.append(", publisherName=");
        sb.append(this.publisherName);
        sb.append(", publisherId=");
        sb.append(this.publisherId);
        sb.append(", categoryName=");
        sb.append(this.categoryName);
        sb.append(", categoryId=");
        sb.append(this.categoryId);
        sb.append(", parentCategoryName=");
        sb.append(this.parentCategoryName);
        sb.append(", parentCategoryId=");
        sb.append(this.parentCategoryId);
        sb.append(", narratorName=");
        sb.append(this.narratorName);
        sb.append(", narratorId=");
        sb.append(this.narratorId);
        sb.append(", cover=");
        ComponentHelper.appendFields(sb, this.cover, ", type=", this.type, ", isSample=");
        sb.append(this.isSample);
        sb.append(", bookVersion=");
        sb.append(this.bookVersion);
        sb.append(", downloadTimeMillis=");
        sb.append(this.downloadTimeMillis);
        sb.append(")");
        return sb.toString();
    }
}
