/*
 * Gson response model for a book listing, with nullable fields left null when the JSON omits them.
 */
package com.bellador.app.model.api.response.content

import com.google.gson.annotations.SerializedName

class GetBookListingResponse {
    @SerializedName("listType")
    var listType: Int? = null

    @SerializedName("bookPagesCount")
    var bookPagesCount: Int? = null

    @SerializedName("progressPosition")
    var progressPosition: Int? = null
}
