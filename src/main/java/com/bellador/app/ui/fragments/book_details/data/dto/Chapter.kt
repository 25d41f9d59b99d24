/*
 * Maps one audio book chapter from JSON through Gson: each property reads the capitalized key
 * named in its SerializedName and is null when that key is absent.
 */
package com.bellador.app.ui.fragments.book_details.data.dto

import com.google.gson.annotations.SerializedName

data class Chapter(
    @SerializedName("Duration")
    var duration: Double?,
    @SerializedName("Extension")
    var extension: String?,
    @SerializedName("FileUrl")
    var fileUrl: String?,
    @SerializedName("Id")
    var id: Long?,
    @SerializedName("Order")
    var order: Int?,
    @SerializedName("Title")
    var title: String?,
    @SerializedName("IsLocked")
    var `isLocked`: Boolean?
)
