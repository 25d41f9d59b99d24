package com.bellador.app.repo.local_db.room.model;

import androidx.room.Entity;

import books.AuthorInfo;
import books.PublisherRef;

import com.bellador.app.model.common.DownloadableBook;
import com.bellador.app.model.common.DownloadableBookEnforcer;

import java.io.File;
import java.util.Iterator;
import java.util.List;

import app.vision.SecurePrefs;

import kotlin.collections.EmptyList;

import z7.LocalBookStore;

/**
 * Entity representing a locally stored book.
 *
 * Table name: "local_book"
 */
@Entity(tableName = "local_book")
public final class LocalBook implements DownloadableBookEnforcer {

    public long id;

    // ====================================================
    //  FILE STORAGE FIELDS
    // ====================================================

    public String localDir = "";

    public String filePath = "";

    // ====================================================
    //  CONTENT FIELDS
    // ====================================================

    public List audioFiles = EmptyList.INSTANCE;

    /**
     * Like audioFiles, this defaults to Kotlin's shared immutable EmptyList, so assign a new list
     * rather than adding to the default.
     */
    public List chapters = EmptyList.INSTANCE;

    /**
     * Built with two empty strings, so storageInfo is never null on a new instance.
     */
    public PublisherRef storageInfo = new PublisherRef("", "");

    public String coverUrl = "";

    public String author;

    // ====================================================
    //  METADATA FIELDS
    // ====================================================

    public Integer rating;

    public int pageCount;

    /**
     * Nullable, so an unset time stays null rather than 0.
     */
    public Long lastOpened;

    public Long lastUpdated;

    // ====================================================
    //  USER STATE FIELDS
    // ====================================================

    public boolean isFavorite;

    public boolean isDownloaded;

    public boolean isHidden;

    /**
     * isVisible and isSynced start true, while the other flags start false.
     */
    public boolean isVisible = true;

    public boolean isSynced = true;

    public int fileSize;

    public int sortOrder;

    public boolean isPublic;

    public boolean isLocked;

    // ====================================================
    //  PROGRESS FIELDS (0-100%)
    // ====================================================

    /**
     * Reading progress as percentage (0-100).
     */
    public double progress;

    public int downloadState;

    /**
     * Checks whether progress has reached 100%.
     */
    public boolean isComplete() {
        // This is exact equality on a double, so 99.999 counts as not complete; only exactly 100.0
        // passes.
        return this.progress == 100.0;
    }


    /**
     * Returns the first author marked as the main author, or null.
     */
    public AuthorInfo findAvailableFile() {
        // Any exception while scanning, such as a non-AuthorInfo element in the raw list or a null
        // element, gives the same null as finding no match.
        try {
            Iterator<AuthorInfo> iterator = audioFiles.iterator();
            while (iterator.hasNext()) {
                AuthorInfo file = iterator.next();
                if (file.isMainAuthor()) {
                    return file;
                }
            }
            return null;
        } catch (Exception e) {
            return null;
        }
    }


    public boolean isFileDownloaded() {
        // The path comes from LocalBookStore.editionFilePath(filePath). All three checks must
        // pass, so an existing but empty file counts as not downloaded.
        final File file = new File(LocalBookStore.editionFilePath(filePath));
        return file.exists() && SecurePrefs.isWritable(file) && file.length() > 0;
    }

    public boolean isFileDownloadedAlt() {
        // Same test as isFileDownloaded, but on the path from LocalBookStore.sampleFilePath.
        final File file = new File(LocalBookStore.sampleFilePath(filePath));
        return file.exists() && SecurePrefs.isWritable(file) && file.length() > 0;
    }

    // ====================================================
    //  SETTERS
    // ====================================================

    /**
     * Sets local parent directory path.
     *
     * @param localDir Non-null directory path
     */
    public void setLocalDir(String localDir) {
        this.localDir = localDir;
    }

    /**
     * Sets cover image URL.
     *
     * @param coverUrl Non-null cover image URI string
     */
    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }

    /**
     * Sets file path or filename of the main book file.
     *
     * @param filePath Non-null file path or filename
     */
    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    @Override
    public DownloadableBook toDownloadableBook() {
        // A null rating becomes 0. author, pageCount, progress, lastOpened, lastUpdated,
        // isFavorite, isDownloaded, isHidden and isVisible are not passed on. The argument order
        // must match DownloadableBook's constructor.
        return new DownloadableBook(
                this.localDir,
                this.id,
                this.filePath,
                this.audioFiles,
                this.chapters,
                this.isPublic,
                this.coverUrl,
                this.storageInfo, this.rating != null ? this.rating : 0,
                this.downloadState, this.fileSize, this.sortOrder, this.isSynced,
                this.isLocked);
    }
}
