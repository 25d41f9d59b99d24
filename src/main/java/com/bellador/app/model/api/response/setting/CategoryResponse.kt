package com.bellador.app.model.api.response.setting

import catalog.SubCategoryResponse
import xr.c_2

/** A top category of the catalogue with its sub-categories (GET /api/book/GetBookCategories). */
data class CategoryResponse(
    @field:c_2("Id") val id: Long? = null,
    @field:c_2("Name") val name: String? = null,
    @field:c_2("Children") val children: List<SubCategoryResponse>? = null,
)
