/*
 * Builds a book search query for one page of results, with optional keyword, category and
 * subcategory filters, electronic, non-electronic and free flags and a sort order.
 */
package com.bellador.app.model.api.request.search;

import com.google.gson.annotations.SerializedName;

public class SearchBookRequest {

    @SerializedName("Keyword")
    private String Keyword;

    @SerializedName("PageNumber")
    private final int PageNumber;

    @SerializedName("CategoryId")
    private Long CategoryId;

    @SerializedName("SubCategoryId")
    private Long SubCategoryId;

    @SerializedName("Electronic")
    private boolean Electronic;

    @SerializedName("Free")
    private boolean Free;

    @SerializedName("OrderBy")
    String OrderBy;

    @SerializedName("NotElectronic")
    private boolean NotElectronic;

    /**
     * A null keyword, category or subcategory leaves that field at its default null, so under
     * Gson's default settings its key is omitted; the flags, sort order and page number are set on
     * every call.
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
     * Keyword-only search: categories stay null, the three flags false and OrderBy null.
     */
    public SearchBookRequest(String keyword, int pageNumber) {
        this.Keyword = keyword;
        PageNumber = pageNumber;
    }
}
