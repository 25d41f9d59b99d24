/*
 * Describes the default edition of a book: its id, pages, price, publisher, year and format flags,
 * filled by Gson and kept Serializable. Every field is boxed and may be null. The audio check also
 * consults a feature gate through a Kotlin continuation.
 */
package com.bellador.app.model.api.response.book_repo;

import com.bellador.app.model.api.response.book.extra.PublisherResponse;

import app.audio.cache.AudioBookFeatureGate;

import kotlin.jvm.internal.Intrinsics;

import kotlin.coroutines.Continuation;

import com.google.gson.annotations.SerializedName;

public final class DefaultEditionResponse implements java.io.Serializable {

    @SerializedName("EditionId")
    private Long editionId;

    public final Long getEditionId() {
        return editionId;
    }

    public final Integer getPagesCount() {
        return pagesCount;
    }

    public final Double getPrice() {
        return price;
    }

    public final PublisherResponse getPublisher() {
        return publisher;
    }

    public final Integer getPublishingYear() {
        return publishingYear;
    }

    /**
     * Returns FALSE at once unless the "IsAudioBook" flag is exactly TRUE. A null flag counts as
     * false because areEqual compares without unboxing. Only when the flag is set does the gate
     * decide, and its result, along with the continuation, is passed through unchanged.
     */
    public final Object isAudioBookAvailable(Continuation<? super Boolean> continuation) {
        if (Intrinsics.areEqual(this.isAudioBook, Boolean.TRUE)) {
            return AudioBookFeatureGate.INSTANCE.checkAudioBookFeature(continuation);
        }
        return Boolean.FALSE;
    }

    public final Boolean isElectronicZip() {
        return isElectronicZip;
    }

    public final Boolean isPublicDomain() {
        return isPublicDomain;
    }

    public final void setEditionId(Long editionId) {
        this.editionId = editionId;
    }

    public final void setElectronicZip(Boolean isElectronicZip) {
        this.isElectronicZip = isElectronicZip;
    }

    public final void setPagesCount(Integer pagesCount) {
        this.pagesCount = pagesCount;
    }

    public final void setPrice(Double price) {
        this.price = price;
    }

    public final void setPublicDomain(Boolean isPublicDomain) {
        this.isPublicDomain = isPublicDomain;
    }

    public final void setPublisher(PublisherResponse publisherResponse) {
        this.publisher = publisherResponse;
    }

    public final void setPublishingYear(Integer publishingYear) {
        this.publishingYear = publishingYear;
    }

    @SerializedName("IsElectronicZip")
    private Boolean isElectronicZip;

    @SerializedName("IsPublicDomain")
    private Boolean isPublicDomain;

    /**
     * The JSON key is "PageCount" while the field and its accessors use pagesCount.
     */
    @SerializedName("PageCount")
    private Integer pagesCount;

    @SerializedName("Price")
    private Double price;

    @SerializedName("Publisher")
    private PublisherResponse publisher;

    @SerializedName("PublishingYear")
    private Integer publishingYear;


    @SerializedName("IsAudioBook")
    private Boolean isAudioBook;

}
