package com.bellador.app.model.api.response.main_page;

import com.bellador.app.model.api.response.book_repo.MainPageBookResponse;

import java.util.ArrayList;

import xr.c_2;

/**
 * Public fields with no accessors. totalBooksCount is stored apart from books and is never checked
 * against the size of books.
 */
public class BookLisItemResponse {
    @c_2("Id")
    public long id;
    @c_2("Title")
    public String title;
    @c_2("Description")
    public String desc;
    @c_2("Books")
    public ArrayList<MainPageBookResponse> books;
    @c_2("TotalBooksCount")
    public int totalBooksCount;
    @c_2("IsBeforeContinueReadingList")
    public boolean isBeforeContinueReadingList;
}
