package catalog

import xr.c_2

/** A sub-category under a category of the category picker. */
data class SubCategoryResponse(
    @field:c_2("Id") val id: Long? = null,
    @field:c_2("Name") val name: String? = null,
)
