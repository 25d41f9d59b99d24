/*
 * Gson-mapped page of a member's reading list, keyed by capitalised JSON names: the
 * ReadingListItemResponse entries plus the member id, page index, page size and total count sent
 * with them. Fields change only through Gson or the plain setters, and nothing here relates the
 * paging numbers to each other or to the list length.
 */
package com.bellador.app.model.api.response.library;

import com.bellador.app.model.api.response.book_repo.ReadingListItemResponse;

import java.util.ArrayList;

import com.google.gson.annotations.SerializedName;

public final class ProfileReadingListResponse {
    @SerializedName("Books")
    private ArrayList<ReadingListItemResponse> books;
    @SerializedName("MemberId")
    private long memberId;
    @SerializedName("PageIndex")
    private int pageIndex;
    @SerializedName("PageSize")
    private int pageSize;
    @SerializedName("TotalCount")
    private int totalCount;

    public final ArrayList<ReadingListItemResponse> getBooks() {
        return this.books;
    }

    public final long getMemberId() {
        return this.memberId;
    }

    public final int getPageIndex() {
        return this.pageIndex;
    }

    public final int getPageSize() {
        return this.pageSize;
    }

    public final int getTotalCount() {
        return this.totalCount;
    }

    public final void setBooks(ArrayList<ReadingListItemResponse> books) {
        this.books = books;
    }

    public final void setMemberId(long memberId) {
        this.memberId = memberId;
    }

    public final void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    public final void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public final void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }
}
