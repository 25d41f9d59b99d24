package catalog

import com.google.gson.annotations.SerializedName

/** A sub-category under a category of the category picker. */
data class SubCategoryResponse(
    @field:SerializedName("Id") val id: Long? = null,
    @field:SerializedName("Name") val name: String? = null,
)
