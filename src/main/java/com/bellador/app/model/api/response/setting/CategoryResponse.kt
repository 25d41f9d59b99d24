package com.bellador.app.model.api.response.setting

import catalog.SubCategoryResponse
import com.google.gson.annotations.SerializedName

/** A top category of the catalogue with its sub-categories (GET /api/book/GetBookCategories). */
data class CategoryResponse(
    @field:SerializedName("Id") val id: Long? = null,
    @field:SerializedName("Name") val name: String? = null,
    @field:SerializedName("Children") val children: List<SubCategoryResponse>? = null,
)
