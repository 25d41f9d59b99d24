/*
 * Carries a flat, immutable set of values about one chapter download. These are the chapter's
 * order, name and duration, the book id and name, and the narrator, author, main author,
 * publisher, category and parent category names with their ids, plus sample and free flags. No
 * reference field is checked, so any combination of missing values can be built. equals, hashCode
 * and toString all visit the fields in declaration order.
 */
package audiobook;

import kotlin.jvm.internal.Intrinsics;


public final class DownloadAudioBookEventModel {
    /**
     * Ids and the chapter order and duration are boxed Long values, so each can be null
     * independently of its paired name.
     */
    public final String categoryName;
    public final Long categoryId;
    public final String parentCategoryName;
    public final Long parentCategoryId;
    public final Long chapterOrder;
    public final String chapterName;
    public final Long chapterDuration;
    public final Long bookId;
    public final String bookName;
    public final String narratorName;
    public final Long narratorId;
    public final String authorName;
    public final Long authorId;
    public final String publisherName;
    public final Long publisherId;
    public final boolean isSample;
    public final boolean isFree;
    public final String mainAuthorName;
    public final Long mainAuthorId;

    /**
     * Nineteen arguments in field order; none is validated, so a null in any position is stored as
     * is.
     */
    public DownloadAudioBookEventModel(String categoryName, Long categoryId, String parentCategoryName, Long parentCategoryId, Long chapterOrder, String chapterName, Long chapterDuration, Long bookId, String bookName, String narratorName, Long narratorId, String authorName, Long authorId, String publisherName, Long publisherId, boolean isSample, boolean isFree, String mainAuthorName, Long mainAuthorId) {
        this.categoryName = categoryName;
        this.categoryId = categoryId;
        this.parentCategoryName = parentCategoryName;
        this.parentCategoryId = parentCategoryId;
        this.chapterOrder = chapterOrder;
        this.chapterName = chapterName;
        this.chapterDuration = chapterDuration;
        this.bookId = bookId;
        this.bookName = bookName;
        this.narratorName = narratorName;
        this.narratorId = narratorId;
        this.authorName = authorName;
        this.authorId = authorId;
        this.publisherName = publisherName;
        this.publisherId = publisherId;
        this.isSample = isSample;
        this.isFree = isFree;
        this.mainAuthorName = mainAuthorName;
        this.mainAuthorId = mainAuthorId;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // instanceof also rejects null, so equals(null) is false.
        if (!(obj instanceof DownloadAudioBookEventModel)) {
            return false;
        }
        // No primitive id leads the comparison here; names and ids are compared through
        // Intrinsics.areEqual in declaration order, and a null matches only a null.
        if (!Intrinsics.areEqual(this.categoryName, ((DownloadAudioBookEventModel)obj).categoryName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.categoryId, ((DownloadAudioBookEventModel)obj).categoryId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.parentCategoryName, ((DownloadAudioBookEventModel)obj).parentCategoryName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.parentCategoryId, ((DownloadAudioBookEventModel)obj).parentCategoryId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.chapterOrder, ((DownloadAudioBookEventModel)obj).chapterOrder)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.chapterName, ((DownloadAudioBookEventModel)obj).chapterName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.chapterDuration, ((DownloadAudioBookEventModel)obj).chapterDuration)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.bookId, ((DownloadAudioBookEventModel)obj).bookId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.bookName, ((DownloadAudioBookEventModel)obj).bookName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.narratorName, ((DownloadAudioBookEventModel)obj).narratorName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.narratorId, ((DownloadAudioBookEventModel)obj).narratorId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.authorName, ((DownloadAudioBookEventModel)obj).authorName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.authorId, ((DownloadAudioBookEventModel)obj).authorId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.publisherName, ((DownloadAudioBookEventModel)obj).publisherName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.publisherId, ((DownloadAudioBookEventModel)obj).publisherId)) {
            return false;
        }
        // The two booleans are the only primitives and are compared directly with !=.
        if (this.isSample != ((DownloadAudioBookEventModel)obj).isSample) {
            return false;
        }
        if (this.isFree != ((DownloadAudioBookEventModel)obj).isFree) {
            return false;
        }
        if (!Intrinsics.areEqual(this.mainAuthorName, ((DownloadAudioBookEventModel)obj).mainAuthorName)) {
            return false;
        }
        return Intrinsics.areEqual(this.mainAuthorId, ((DownloadAudioBookEventModel)obj).mainAuthorId);
    }

    @Override
    public final int hashCode() {
        String categoryName = this.categoryName;
        // The first field starts the hash with no separate seed, so a null categoryName begins at
        // 0.
        int hash = (categoryName == null ? 0 : categoryName.hashCode()) * 0x1F;
        Long categoryId = this.categoryId;
        // A null Long adds 0, just like a Long whose value is 0, so those two cases hash alike
        // while equals still tells them apart.
        hash = (hash + (categoryId == null ? 0 : categoryId.hashCode())) * 0x1F;
        String parentCategoryName = this.parentCategoryName;
        hash = (hash + (parentCategoryName == null ? 0 : parentCategoryName.hashCode())) * 0x1F;
        Long parentCategoryId = this.parentCategoryId;
        hash = (hash + (parentCategoryId == null ? 0 : parentCategoryId.hashCode())) * 0x1F;
        Long chapterOrder = this.chapterOrder;
        hash = (hash + (chapterOrder == null ? 0 : chapterOrder.hashCode())) * 0x1F;
        String chapterName = this.chapterName;
        hash = (hash + (chapterName == null ? 0 : chapterName.hashCode())) * 0x1F;
        Long chapterDuration = this.chapterDuration;
        hash = (hash + (chapterDuration == null ? 0 : chapterDuration.hashCode())) * 0x1F;
        Long bookId = this.bookId;
        hash = (hash + (bookId == null ? 0 : bookId.hashCode())) * 0x1F;
        String bookName = this.bookName;
        hash = (hash + (bookName == null ? 0 : bookName.hashCode())) * 0x1F;
        String narratorName = this.narratorName;
        hash = (hash + (narratorName == null ? 0 : narratorName.hashCode())) * 0x1F;
        Long narratorId = this.narratorId;
        hash = (hash + (narratorId == null ? 0 : narratorId.hashCode())) * 0x1F;
        String authorName = this.authorName;
        hash = (hash + (authorName == null ? 0 : authorName.hashCode())) * 0x1F;
        Long authorId = this.authorId;
        hash = (hash + (authorId == null ? 0 : authorId.hashCode())) * 0x1F;
        String publisherName = this.publisherName;
        hash = (hash + (publisherName == null ? 0 : publisherName.hashCode())) * 0x1F;
        Long publisherId = this.publisherId;
        hash = (hash + (publisherId == null ? 0 : publisherId.hashCode())) * 0x1F;
        // Each flag adds 1 or 0 before multiplying. With every reference null and both flags false
        // the result is 0. With only isFree true the hash becomes (0+1)*31 = 31, then 31*31 = 961
        // after the null mainAuthorName, and 961 is returned.
        hash = (hash + (this.isSample ? 1 : 0)) * 0x1F;
        hash = (hash + (this.isFree ? 1 : 0)) * 0x1F;
        String mainAuthorName = this.mainAuthorName;
        hash = (hash + (mainAuthorName == null ? 0 : mainAuthorName.hashCode())) * 0x1F;
        Long mainAuthorId = this.mainAuthorId;
        // No multiply follows the last term, so mainAuthorId has weight 1 and each earlier field a
        // higher power of 31.
        return hash + (mainAuthorId == null ? 0 : mainAuthorId.hashCode());
    }

    @Override
    public final String toString() {
        // Labels are snake_case, such as category_name and book_id, rather than the camelCase
        // field names, so text searches of this output must use the underscored form.
        return "DownloadAudioBookEventModel(category_name=" + this.categoryName + ", category_id=" + this.categoryId + ", parent_category_name=" + this.parentCategoryName + ", parent_category_id=" + this.parentCategoryId + ", chapter_order=" + this.chapterOrder + ", chapter_name=" + this.chapterName + ", chapter_duration=" + this.chapterDuration + ", book_id=" + this.bookId + ", book_name=" + this.bookName + ", narrator_name=" + this.narratorName + ", narrator_id=" + this.narratorId + ", author_name=" + this.authorName + ", author_id=" + this.authorId + ", publisher_name=" + this.publisherName + ", publisher_id=" + this.publisherId + ", is_sample=" + this.isSample + ", is_free=" + this.isFree + ", main_author_name=" + this.mainAuthorName + ", main_author_id=" + this.mainAuthorId + ")";
    }
}
