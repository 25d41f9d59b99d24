/*
 * Holds one book record read from JSON by Gson, with each field filled from the key named in its
 * @SerializedName annotation. The class has no setters, so its values come only from
 * deserialization and are read back through getters. The primitive fields read as 0 or false when
 * their key is missing. The boxed Long and Boolean fields stay null in that case, so callers must
 * check them before unboxing.
 */
package com.bellador.app.model.api.response.book;

import com.google.gson.annotations.SerializedName;

public class DownloadedBook {


    @SerializedName("BookId")
    private long BookId;


    /**
     * Starts as an empty options object, so getBookOptions returns a non-null value when the JSON
     * has no "BookOptions" key.
     */
    @SerializedName("BookOptions")

    BookOptionsCapitalized bookOptions = new BookOptionsCapitalized();
    @SerializedName("CoverImageUrl")

    private String CoverImageUrl;
    @SerializedName("DefaultAuthorID")

    private long DefaultAuthorID;
    @SerializedName("DefaultAuthorName")

    private String DefaultAuthorName;
    @SerializedName("DownloadTimeMillis")

    Long DownloadTimeMillis;
    @SerializedName("EditionId")

    private long EditionId;
    @SerializedName("Index")

    private int Index;
    @SerializedName("IsDeleted")

    Boolean IsDeleted;
    @SerializedName("IsFree")

    private boolean IsFree;
    /**
     * Gson maps this field by the "IsPublished" key, not by the field name, so the lower-case name
     * does not affect parsing.
     */
    @SerializedName("IsPublished")

    Boolean isPublished;
    @SerializedName("PlatformOrder")

    Long PlatformOrder;
    @SerializedName("PublisherId")

    private long PublisherId;
    @SerializedName("PublisherName")

    private String PublisherName;
    @SerializedName("ReadingPercentage")

    private int ReadingPercentage;
    @SerializedName("ReadingPercentageLastUpdateTimeMillis")

    Long ReadingPercentageLastUpdateTimeMillis;

    @SerializedName("Title")
    private String Title;

    public long getBookId() {
        return BookId;
    }

    public BookOptionsCapitalized getBookOptions() {
        return bookOptions;
    }

    public String getCoverImageUrl() {
        return CoverImageUrl;
    }

    public long getDefaultAuthorID() {
        return DefaultAuthorID;
    }

    public String getDefaultAuthorName() {
        return DefaultAuthorName;
    }

    public Long getDownloadTimeMillis() {
        return DownloadTimeMillis;
    }

    public long getEditionId() {
        return EditionId;
    }

    public int getIndex() {
        return Index;
    }

    public Boolean getIsDeleted() {
        return IsDeleted;
    }

    public Boolean getIsPublished() {
        return isPublished;
    }

    public long getPublisherId() {
        return PublisherId;
    }

    public String getPublisherName() {
        return PublisherName;
    }

    public int getReadingPercentage() {
        return ReadingPercentage;
    }

    public Long getReadingPercentageLastUpdateTimeMillis() {
        return ReadingPercentageLastUpdateTimeMillis;
    }

    public String getTitle() {
        return Title;
    }

    public boolean isFree() {
        return IsFree;
    }
}
