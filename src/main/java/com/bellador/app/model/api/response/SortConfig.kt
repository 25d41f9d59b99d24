/*
 * Gathers every sort type plus one SortSetup each for search, author, publisher and categories.
 * Each property binds to JSON by its @SerializedName key, so a Kotlin name can change without
 * touching the JSON mapping.
 */
package com.bellador.app.model.api.response

import com.google.gson.annotations.SerializedName

data class SortConfig(
    @SerializedName("allSortTypes") var allSortTypes: ArrayList<SortOption>,
    @SerializedName("searchSelectedOptions") var searchSortOptions: SortSetup,
    @SerializedName("authorSelectedOptions") var authorSortOptions: SortSetup,
    @SerializedName("publisherSelectedOptions") var publisherSortOptions: SortSetup,
    @SerializedName("categoriesSelectedOptions") var categoriesSortOptions: SortSetup
)
