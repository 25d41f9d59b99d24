/*
 * Gson model for one cover image: its id, URL and order, all nullable.
 */
package com.bellador.app.model.api.response.book

import com.google.gson.annotations.SerializedName

data class CoverImageModel(@SerializedName("Id") var id: Int?, @SerializedName("ImageUrl") var imageUrl: String?, @SerializedName("Order") var `order`: Int?)
