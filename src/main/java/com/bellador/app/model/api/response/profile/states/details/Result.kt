/*
 * Gson fills this paging block of the details response; the JSON key items maps to melraLixItems,
 * and each count stays null when absent.
 */
package com.bellador.app.model.api.response.profile.states.details

import com.google.gson.annotations.SerializedName

data class Result(
    @SerializedName("items")
    var melraLixItems: List<MelraLixItem>?,

    @SerializedName("pageIndex")
    var pageIndex: Int?,

    @SerializedName("pageSize")
    var pageSize: Int?,

    @SerializedName("totalItems")
    var totalItems: Int?,

    @SerializedName("totalPages")
    var totalPages: Int?
)
