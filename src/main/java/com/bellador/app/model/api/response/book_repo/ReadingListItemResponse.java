/*
 * A reading-list entry that extends the unified library item with a price and a zip flag read from
 * JSON. It can convert itself to a DownloadableBook. Unlike the main-page card, it takes the
 * edition, publisher, page and year values from inherited getters instead of a nested edition
 * object.
 */
package com.bellador.app.model.api.response.book_repo;

import app.util.ListUtils;

import books.AuthorInfo;
import books.Category;
import books.PublisherRef;

import com.bellador.app.model.api.response.book.extra.BookCategory;
import com.bellador.app.model.common.DownloadableBook;
import com.bellador.app.model.common.DownloadableBookEnforcer;
import com.bellador.app.model.mapper.library.UnifiedLibraryBookItem;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;

import com.google.gson.annotations.SerializedName;

public final class ReadingListItemResponse extends UnifiedLibraryBookItem implements DownloadableBookEnforcer {
    /**
     * A primitive, so a missing "Price" key reads as 0.0. A public-domain entry with no price
     * therefore counts as free.
     */
    @SerializedName("Price")

    private double price;
    @SerializedName("IsElectronicZip")
    private boolean isElectronicZip;


    /**
     * The true passed last is the one inherited value this constructor does not default.
     */
    public ReadingListItemResponse() {
        // all parent properties but the last take their default values
        super(0L, 0L, "", "", 0L, "", 0L, "", CollectionsKt.emptyList(), 0, false, "", 0L, "0.0",
                new com.bellador.app.model.api.response.book.BookOptionsCapitalized(), 0.0, 0, false, true);
    }

    public final double getPrice() {
        return this.price;
    }

    /**
     * Applies the same rule as the main-page card. The result is true only for a public-domain
     * entry whose price is exactly 0.0; a public-domain entry at 1.5, for example, gives false.
     */
    public final boolean isBookFree() {
        if (!isPublicDomain() || getPrice() != 0.0d) {
            return false;
        }
        return true;
    }

    public final boolean isElectronicZip() {
        return this.isElectronicZip;
    }

    public final void setElectronicZip(boolean z) {
        this.isElectronicZip = z;
    }

    public final void setPrice(double d) {
        this.price = d;
    }

    /**
     * Differs from the main-page conversion in two ways. The title and cover are passed as the
     * inherited getters return them, without replacing null with "". The publisher reference is
     * built from the inherited publisher id and name.
     */
    @Override
    public DownloadableBook toDownloadableBook() {
        String title = getTitle();
        long bookId = getBookId();
        String valueOf = String.valueOf(getEditionId());
        List mutableListOf = ListUtils.fromArray(new AuthorInfo(String.valueOf(getDefaultAuthorID()), getDefaultAuthorName() == null ? "" : getDefaultAuthorName(), true));
        ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(getCategories(), 10));
        Iterator it = getCategories().iterator();
        while (it.hasNext()) {
            BookCategory bookCategory = (BookCategory) it.next();
            String valueOf2 = String.valueOf(bookCategory.getId());
            String title2 = bookCategory.getTitle();
            if (title2 == null) {
                title2 = "";
            }
            String parentTitle = bookCategory.getParentTitle();
            if (parentTitle == null) {
                parentTitle = "";
            }
            arrayList.add(new Category(valueOf2, title2, parentTitle));
        }
        String str = title;
        boolean isBookFree = isBookFree();
        String coverImageUrl = getCoverImageUrl();
        // The publisher id becomes text, and the name is passed without a null replacement.
        PublisherRef publisherRef = new PublisherRef(String.valueOf(getPublisherId()), getPublisherName());
        int pageCount = getPageCount();
        int publishingYear = getPublishingYear();
        boolean isRatable = getBookOptions().isRatable();
        boolean isPublisherNameHidden = getBookOptions().isPublisherNameHidden();
        return new DownloadableBook(str, bookId, valueOf, (List<AuthorInfo>) mutableListOf, (List<Category>) arrayList, isBookFree, coverImageUrl, publisherRef, 0, 0, pageCount, publishingYear, isRatable, isPublisherNameHidden);
    }
}
