package com.bellador.app.model.api.request.search;

import xr.c_2;

public class SearchBookRequest {

    @c_2("Keyword")
    private String Keyword;

    @c_2("PageNumber")
    private final int PageNumber;

    @c_2("CategoryId")
    private Long CategoryId;

    @c_2("SubCategoryId")
    private Long SubCategoryId;

    @c_2("Electronic")
    private boolean Electronic;

    @c_2("Free")
    private boolean Free;

    @c_2("OrderBy")
    String OrderBy;

    @c_2("NotElectronic")
    private boolean NotElectronic;

    /**
     * A null keyword or category id leaves that field null; the booleans and orderBy are copied as
     * given, and orderBy may be null.
     */
    public SearchBookRequest(String keyword, Long categoryId, Long subCategoryId, boolean electronic, boolean notElectronic, boolean free, String orderBy, int pageNumber) {
        if (keyword != null) {
            this.Keyword = keyword;
        }
        if (categoryId != null) {
            CategoryId = categoryId;
        }
        if (subCategoryId != null) {
            SubCategoryId = subCategoryId;
        }

        Electronic = electronic;
        Free = free;
        OrderBy = orderBy;
        PageNumber = pageNumber;
        this.NotElectronic = notElectronic;
    }

    /**
     * Keyword-only search: the filter flags stay false, the ids and OrderBy stay null.
     */
    public SearchBookRequest(String keyword, int pageNumber) {
        this.Keyword = keyword;
        PageNumber = pageNumber;
    }
}
