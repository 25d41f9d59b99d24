package com.bellador.app.model.api.response.book_repo;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.ActionSource;

import app.util.ListUtils;

import books.AuthorInfo;
import books.Category;
import books.PublisherRef;

import com.bellador.app.model.api.response.book.BookOptionsCapitalized;
import com.bellador.app.model.api.response.book.extra.BookCategory;
import com.bellador.app.model.api.response.book.extra.PublisherResponse;
import com.bellador.app.model.common.DownloadableBook;
import com.bellador.app.model.common.DownloadableBookEnforcer;

import java.io.Serializable;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

public final class MainPageBookResponse implements Serializable, Parcelable, DownloadableBookEnforcer {
    /**
     * Reads back exactly the layout written by writeToParcel: a marker, then the serialized
     * object, then the action source.
     */
    public static final Parcelable.Creator<MainPageBookResponse> CREATOR = new MainPageBookResponse.Creator();
    @SerializedName("Categories")

    private final ArrayList<BookCategory> categories = new ArrayList<>();
    @SerializedName("AverageRating")

    private Double averageRating;


    @SerializedName("BookId")
    private long bookId;


    @SerializedName("BookOptions")
    private BookOptionsCapitalized bookOptions = new BookOptionsCapitalized();

    @SerializedName("CoverImageUrl")
    private String coverImageUrl;

    @SerializedName("DefaultAuthorID")
    private Long defaultAuthorID;

    @SerializedName("DefaultAuthorName")
    private String defaultAuthorName;

    /**
     * The edition-based getters below all require this field to be non-null, so a card whose JSON
     * lacks "EditionInfo" throws on those calls.
     */
    @SerializedName("EditionInfo")
    private DefaultEditionResponse defaultEditionInfo;

    @SerializedName("PlatformOrder")
    private Integer platformOrder;
    @SerializedName("Title")


    private String title;
    // Not Serializable, so it is parcelled on its own after the serialized properties.
    private transient ActionSource actionSource;

    /**
     * Needs both the edition and its publisher to be present, or it throws. The returned name
     * itself may still be null.
     */
    public final String gePublisherName() {
        DefaultEditionResponse defaultEditionResponse = this.defaultEditionInfo;
        Intrinsics.checkNotNull(defaultEditionResponse);
        PublisherResponse publisher = defaultEditionResponse.getPublisher();
        Intrinsics.checkNotNull(publisher);
        return publisher.getName();
    }

    public final ActionSource getActionSource() {
        return this.actionSource;
    }

    public final Double getAverageRating() {
        return this.averageRating;
    }

    public final long getBookId() {
        return this.bookId;
    }

    public final BookOptionsCapitalized getBookOptions() {
        return this.bookOptions;
    }

    public final ArrayList<BookCategory> getCategories() {
        return this.categories;
    }

    public final String getCoverImageUrl() {
        return this.coverImageUrl;
    }

    public final Long getDefaultAuthorID() {
        return this.defaultAuthorID;
    }

    public final String getDefaultAuthorName() {
        return this.defaultAuthorName;
    }

    public final DefaultEditionResponse getDefaultEditionInfo() {
        return this.defaultEditionInfo;
    }

    /**
     * Unboxes the edition id after checking it, so a missing edition or a missing id throws
     * instead of returning 0.
     */
    public final long getEditionId() {
        DefaultEditionResponse defaultEditionResponse = this.defaultEditionInfo;
        Intrinsics.checkNotNull(defaultEditionResponse);
        Long editionId = defaultEditionResponse.getEditionId();
        Intrinsics.checkNotNull(editionId);
        return editionId;
    }

    /**
     * The edition must exist, but a missing page count is reported as 0.
     */
    public final int getPagesCount() {
        DefaultEditionResponse defaultEditionResponse = this.defaultEditionInfo;
        Intrinsics.checkNotNull(defaultEditionResponse);
        Integer pagesCount = defaultEditionResponse.getPagesCount();
        if (pagesCount != null) {
            return pagesCount.intValue();
        }
        return 0;
    }

    public final Integer getPlatformOrder() {
        return this.platformOrder;
    }

    /**
     * A missing price reads as 0.0, so an unpriced book looks free to isBookFree.
     */
    public final double getPrice() {
        DefaultEditionResponse defaultEditionResponse = this.defaultEditionInfo;
        Intrinsics.checkNotNull(defaultEditionResponse);
        Double price = defaultEditionResponse.getPrice();
        if (price != null) {
            return price.doubleValue();
        }
        return 0.0d;
    }

    public final String getTitle() {
        return this.title;
    }

    /**
     * True only when the edition is public domain and the price is exactly 0.0. For example,
     * public domain at 0.99 gives false, and a non-public-domain book at 0.0 also gives false.
     * isPublicDomain runs first and throws if the flag is missing.
     */
    public final boolean isBookFree() {
        if (!isPublicDomain() || getPrice() != 0.0d) {
            return false;
        }
        return true;
    }

    public final boolean isElectronicZip() {
        DefaultEditionResponse defaultEditionResponse = this.defaultEditionInfo;
        Intrinsics.checkNotNull(defaultEditionResponse);
        Boolean isElectronicZip = defaultEditionResponse.isElectronicZip();
        Intrinsics.checkNotNull(isElectronicZip);
        return isElectronicZip.booleanValue();
    }

    public final boolean isPublicDomain() {
        DefaultEditionResponse defaultEditionResponse = this.defaultEditionInfo;
        Intrinsics.checkNotNull(defaultEditionResponse);
        Boolean isPublicDomain = defaultEditionResponse.isPublicDomain();
        Intrinsics.checkNotNull(isPublicDomain);
        return isPublicDomain.booleanValue();
    }

    /**
     * Returns the same edition flag as isElectronicZip, with the same null checks.
     */
    public final boolean isReadableByReaders() {
        DefaultEditionResponse defaultEditionResponse = this.defaultEditionInfo;
        Intrinsics.checkNotNull(defaultEditionResponse);
        Boolean isElectronicZip = defaultEditionResponse.isElectronicZip();
        Intrinsics.checkNotNull(isElectronicZip);
        return isElectronicZip.booleanValue();
    }

    public final void setActionSource(ActionSource actionSource) {
        this.actionSource = actionSource;
    }

    public final void setAverageRating(Double d) {
        this.averageRating = d;
    }

    public final void setBookId(long j) {
        this.bookId = j;
    }

    public final void setBookOptions(BookOptionsCapitalized bookOptions) {
        Intrinsics.checkNotNullParameter(bookOptions, "<set-?>");
        this.bookOptions = bookOptions;
    }

    public final void setCoverImageUrl(String str) {
        this.coverImageUrl = str;
    }

    public final void setDefaultAuthorName(String str) {
        this.defaultAuthorName = str;
    }

    public final void setDefaultEditionInfo(DefaultEditionResponse defaultEditionResponse) {
        this.defaultEditionInfo = defaultEditionResponse;
    }

    /**
     * Has the same effect as setDefaultEditionInfo but rejects a null edition. It also finds the
     * field by its name string, so renaming defaultEditionInfo makes this throw
     * NoSuchFieldException.
     */
    public final void setEditionInfo(DefaultEditionResponse info) throws IllegalAccessException, NoSuchFieldException {


        Intrinsics.checkNotNullParameter(info, "info");
        // assigns the edition through reflection on the backing field
        Field declaredField = MainPageBookResponse.class.getDeclaredField("defaultEditionInfo");
        declaredField.setAccessible(true);
        declaredField.set(this, info);
    }

    public final void setPlatformOrder(Integer num) {
        this.platformOrder = num;
    }

    public final void setTitle(String str) {
        this.title = str;
    }

    /**
     * Builds a DownloadableBook from this card. A null title, author name, category title or cover
     * becomes "". The edition id is turned into text, and there is one author entry. The edition,
     * its id and its public-domain flag must be present, or this throws.
     */
    @Override
    public DownloadableBook toDownloadableBook() {
        String str = this.title;
        if (str == null) {
            str = "";
        }
        long j = this.bookId;
        String valueOf = String.valueOf(getEditionId());
        // String.valueOf on the boxed author id gives the text "null" when the id is missing.
        List mutableListOf = ListUtils.fromArray(new AuthorInfo(String.valueOf(this.defaultAuthorID), this.defaultAuthorName == null ? "" : this.defaultAuthorName, true));
        // Presized to the category count, since the default of 10 applies only to iterables that
        // are not collections.
        ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(this.categories, 10));
        Iterator it = this.categories.iterator();
        while (it.hasNext()) {
            BookCategory bookCategory = (BookCategory) it.next();
            String valueOf2 = String.valueOf(bookCategory.getId());
            String title = bookCategory.getTitle();
            if (title == null) {
                title = "";
            }
            String parentTitle = bookCategory.getParentTitle();
            if (parentTitle == null) {
                parentTitle = "";
            }
            arrayList.add(new Category(valueOf2, title, parentTitle));
        }
        String str2 = str;
        boolean isBookFree = isBookFree();
        String str3 = this.coverImageUrl;
        if (str3 == null) {
            str3 = "";
        }
        // The publisher reference is left as two empty strings rather than taken from the
        // edition's publisher.
        PublisherRef publisherRef = new PublisherRef("", "");
        DefaultEditionResponse defaultEditionResponse = this.defaultEditionInfo;
        Intrinsics.checkNotNull(defaultEditionResponse);
        Integer pagesCount = defaultEditionResponse.getPagesCount();
        int intValue = pagesCount != null ? pagesCount.intValue() : 0;
        DefaultEditionResponse defaultEditionResponse2 = this.defaultEditionInfo;
        Intrinsics.checkNotNull(defaultEditionResponse2);
        Integer publishingYear = defaultEditionResponse2.getPublishingYear();
        int intValue2 = publishingYear != null ? publishingYear.intValue() : 0;
        boolean isRatable = this.bookOptions.isRatable();
        boolean isPublisherNameHidden = this.bookOptions.isPublisherNameHidden();
        return new DownloadableBook(str2, j, valueOf, (List<AuthorInfo>) mutableListOf, (List<Category>) arrayList, isBookFree, str3, publisherRef, 0, 0, intValue, intValue2, isRatable, isPublisherNameHidden);
    }

    /**
     * Same value as getAverageRating, but a missing rating returns 0.0 instead of null.
     */
    public final double getAverageRating_2() {
        Double d = this.averageRating;
        return d == null ? 0.0d : d.doubleValue();
    }


    @Override
    public int describeContents() {
        return 0;
    }

    // a marker is parcelled, followed by the serialized properties and the action source
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        Intrinsics.checkNotNullParameter(parcel, "out");
        // This int must be read back by createFromParcel before the serializable. Writing or
        // reading it on one side only would shift every later read.
        parcel.writeInt(1);
        // Serializes the whole object, including the edition and categories. The transient
        // actionSource is left out, which is why it is written next.
        parcel.writeSerializable(this);
        parcel.writeParcelable(this.actionSource, i);
    }

    public static final class Creator implements Parcelable.Creator<MainPageBookResponse> {


        @Override

        public final MainPageBookResponse createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Consumes the int marker written by writeToParcel so the parcel position stays
            // aligned. The returned instance holds the serialized properties and the action source.
            parcel.readInt();
            MainPageBookResponse book = (MainPageBookResponse) parcel.readSerializable();
            // The deserialized instance arrives with a null actionSource because that field is
            // transient, so it is restored here in the position it was written.
            book.setActionSource((ActionSource) parcel.readParcelable(ActionSource.class.getClassLoader()));
            return book;
        }

        @Override

        public final MainPageBookResponse[] newArray(int i) {
            return new MainPageBookResponse[i];
        }
    }
}
