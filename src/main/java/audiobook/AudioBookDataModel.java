/*
 * Holds one book edition's identity, display fields and sample and free flags, plus the names and
 * ids of its author, main author, publisher, category, parent category and narrator, all as final
 * fields. A caller builds it once through the eighteen-argument constructor. The only way to vary
 * an existing model is copy, which swaps the isSample flag and keeps everything else. equals,
 * hashCode and toString all walk the fields in declaration order. Adding a field therefore means
 * updating each of those members, the constructor and the constructor call inside copy.
 */
package audiobook;

import kotlin.jvm.internal.Intrinsics;
import binding.BindingUtils;

/**
 * Immutable description of one book edition. Equality and hash cover all eighteen fields, so two
 * models for the same bookId differ if any name, id or flag differs. Only title and coverImageUrl
 * pass through Intrinsics.checkNotNullParameter; every other name and id may be null.
 */
public final class AudioBookDataModel {
    /**
     * Primitive long, so unlike the nullable ids below it always holds a value, and equals
     * compares it with != rather than areEqual.
     */
    public final long bookId;
    public final long editionId;
    public final String title;
    public final String coverImageUrl;
    public final boolean isSample;
    public final boolean isFreeBook;
    public final String authorName;
    /**
     * Boxed Long ids such as this one may be null; equals compares them by value through
     * Intrinsics.areEqual, so two distinct Long objects holding 42 still match.
     */
    public final Long authorId;
    public final String mainAuthorName;
    public final Long mainAuthorId;
    public final String publisherName;
    public final Long publisherId;
    public final String categoryName;
    public final Long categoryId;
    public final String parentCategoryName;
    public final Long parentCategoryId;
    public final String narratorName;
    public final Long narratorId;

    /**
     * Arguments map one-to-one onto fields in the same order; a null title or coverImageUrl throws
     * before any field is assigned.
     */
    public AudioBookDataModel(long bookId, long editionId, String title, String coverImageUrl, boolean isSample, boolean isFreeBook, String authorName, Long authorId, String mainAuthorName, Long mainAuthorId, String publisherName, Long publisherId, String categoryName, Long categoryId, String parentCategoryName, Long parentCategoryId, String narratorName, Long narratorId) {
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(coverImageUrl, "coverImageUrl");
        this.bookId = bookId;
        this.editionId = editionId;
        this.title = title;
        this.coverImageUrl = coverImageUrl;
        this.isSample = isSample;
        this.isFreeBook = isFreeBook;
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
    }

    /**
     * Returns a new model that matches the given one in every field except isSample, which takes
     * the argument. For example, copying a model whose isSample is false with true gives a model
     * whose equals against the source is false and whose hashCode differs. The source is not
     * modified, and a null source throws NullPointerException at the first field read.
     */
    public static AudioBookDataModel copy(AudioBookDataModel audioBookDataModel, boolean isSample) {
        long bookId = audioBookDataModel.bookId;
        long editionId = audioBookDataModel.editionId;
        String title = audioBookDataModel.title;
        String coverImageUrl = audioBookDataModel.coverImageUrl;
        boolean isFreeBook = audioBookDataModel.isFreeBook;
        String authorName = audioBookDataModel.authorName;
        Long authorId = audioBookDataModel.authorId;
        String mainAuthorName = audioBookDataModel.mainAuthorName;
        Long mainAuthorId = audioBookDataModel.mainAuthorId;
        String publisherName = audioBookDataModel.publisherName;
        Long publisherId = audioBookDataModel.publisherId;
        String categoryName = audioBookDataModel.categoryName;
        Long categoryId = audioBookDataModel.categoryId;
        String parentCategoryName = audioBookDataModel.parentCategoryName;
        Long parentCategoryId = audioBookDataModel.parentCategoryId;
        String narratorName = audioBookDataModel.narratorName;
        Long narratorId = audioBookDataModel.narratorId;
        audioBookDataModel.getClass();
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(coverImageUrl, "coverImageUrl");
        return new AudioBookDataModel(bookId, editionId, title, coverImageUrl, isSample, isFreeBook, authorName, authorId, mainAuthorName, mainAuthorId, publisherName, publisherId, categoryName, categoryId, parentCategoryName, parentCategoryId, narratorName, narratorId);
    }

    @Override
    public final boolean equals(Object obj) {
        // The same reference short-circuits to true before any field is read.
        if (this == obj) {
            return true;
        }
        // instanceof also rejects null, so equals(null) returns false.
        if (!(obj instanceof AudioBookDataModel)) {
            return false;
        }
        AudioBookDataModel audioBookDataModel = (AudioBookDataModel) obj;
        // The two primitive ids are checked first, so models of different editions are rejected
        // without comparing any string.
        if (this.bookId != audioBookDataModel.bookId) {
            return false;
        }
        if (this.editionId != audioBookDataModel.editionId) {
            return false;
        }
        // From here each reference field goes through Intrinsics.areEqual, which treats two nulls
        // as equal and a null against a non-null as unequal.
        if (!Intrinsics.areEqual(this.title, audioBookDataModel.title)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.coverImageUrl, audioBookDataModel.coverImageUrl)) {
            return false;
        }
        // A sample and a full model of the same edition differ only at this check, so they are
        // never equal.
        if (this.isSample != audioBookDataModel.isSample) {
            return false;
        }
        if (this.isFreeBook != audioBookDataModel.isFreeBook) {
            return false;
        }
        if (!Intrinsics.areEqual(this.authorName, audioBookDataModel.authorName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.authorId, audioBookDataModel.authorId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.mainAuthorName, audioBookDataModel.mainAuthorName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.mainAuthorId, audioBookDataModel.mainAuthorId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.publisherName, audioBookDataModel.publisherName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.publisherId, audioBookDataModel.publisherId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.categoryName, audioBookDataModel.categoryName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.categoryId, audioBookDataModel.categoryId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.parentCategoryName, audioBookDataModel.parentCategoryName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.parentCategoryId, audioBookDataModel.parentCategoryId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.narratorName, audioBookDataModel.narratorName)) {
            return false;
        }
        return Intrinsics.areEqual(this.narratorId, audioBookDataModel.narratorId);
    }

    @Override
    public final int hashCode() {
        long bookId = this.bookId;
        long editionId = this.editionId;
        // Seeds the hash with bookId and editionId, each folded as Long.hashCode does (high 32
        // bits XORed into the low 32), combined as bookId*31 + editionId and multiplied by 31. The
        // seed is then passed with title and the multiplier 31 to BindingUtils.combineHash.
        // Example: bookId 5 and editionId 7 give (5*31+7)*31 = 5022 as the seed.
        int hash = BindingUtils.combineHash(this.title, ((int) (bookId ^ bookId >>> 32) * 31 + (int) (editionId ^ editionId >>> 32)) * 31, 31);
        hash = BindingUtils.combineHash(this.coverImageUrl, hash, 31);
        // A flag adds 1 when true and 0 when false before the next multiply, so flipping isSample
        // alone changes the result.
        hash = (hash + (this.isSample ? 1 : 0)) * 31;
        hash = (hash + (this.isFreeBook ? 1 : 0)) * 31;
        String authorName = this.authorName;
        // Each nullable field adds 0 when null, so a null value and a value whose hashCode is 0
        // give the same hash; equals still separates them.
        hash = (hash + (authorName == null ? 0 : authorName.hashCode())) * 31;
        Long authorId = this.authorId;
        hash = (hash + (authorId == null ? 0 : authorId.hashCode())) * 31;
        String mainAuthorName = this.mainAuthorName;
        hash = (hash + (mainAuthorName == null ? 0 : mainAuthorName.hashCode())) * 31;
        Long mainAuthorId = this.mainAuthorId;
        hash = (hash + (mainAuthorId == null ? 0 : mainAuthorId.hashCode())) * 31;
        String publisherName = this.publisherName;
        hash = (hash + (publisherName == null ? 0 : publisherName.hashCode())) * 31;
        Long publisherId = this.publisherId;
        hash = (hash + (publisherId == null ? 0 : publisherId.hashCode())) * 31;
        String categoryName = this.categoryName;
        hash = (hash + (categoryName == null ? 0 : categoryName.hashCode())) * 31;
        Long categoryId = this.categoryId;
        hash = (hash + (categoryId == null ? 0 : categoryId.hashCode())) * 31;
        String parentCategoryName = this.parentCategoryName;
        hash = (hash + (parentCategoryName == null ? 0 : parentCategoryName.hashCode())) * 31;
        Long parentCategoryId = this.parentCategoryId;
        hash = (hash + (parentCategoryId == null ? 0 : parentCategoryId.hashCode())) * 31;
        String narratorName = this.narratorName;
        hash = (hash + (narratorName == null ? 0 : narratorName.hashCode())) * 31;
        Long narratorId = this.narratorId;
        // The last term is added without a trailing multiply, so narratorId carries weight 1 and
        // each earlier field a higher power of 31.
        return hash + (narratorId == null ? 0 : narratorId.hashCode());
    }

    @Override
    public final String toString() {
        // Output lists every field in declaration order as name=value pairs, and null fields print
        // as the word null, which shows which optional ids are missing.
        return "AudioBookDataModel(bookId=" + this.bookId + ", editionId=" + this.editionId + ", title=" + this.title
                + ", coverImageUrl=" + this.coverImageUrl + ", isSample=" + this.isSample + ", isFreeBook=" + this.isFreeBook
                + ", authorName=" + this.authorName + ", authorId=" + this.authorId + ", mainAuthorName=" + this.mainAuthorName
                + ", mainAuthorId=" + this.mainAuthorId + ", publisherName=" + this.publisherName + ", publisherId=" + this.publisherId
                + ", categoryName=" + this.categoryName + ", categoryId=" + this.categoryId + ", parentCategoryName=" + this.parentCategoryName
                + ", parentCategoryId=" + this.parentCategoryId + ", narratorName=" + this.narratorName + ", narratorId=" + this.narratorId + ")";
    }
}
