/*
 * Public, mutable Gson target for one main-page list: id, title, description, its
 * MainPageBookResponse entries, a total book count and an IsBeforeContinueReadingList flag.
 */
package com.bellador.app.model.api.response.main_page;

import com.bellador.app.model.api.response.book_repo.MainPageBookResponse;

import java.util.ArrayList;

import com.google.gson.annotations.SerializedName;

public class BookLisItemResponse {
    @SerializedName("Id")
    public long id;
    @SerializedName("Title")
    public String title;
    @SerializedName("Description")
    public String desc;
    @SerializedName("Books")
    public ArrayList<MainPageBookResponse> books;
    @SerializedName("TotalBooksCount")
    public int totalBooksCount;
    @SerializedName("IsBeforeContinueReadingList")
    public boolean isBeforeContinueReadingList;
}
