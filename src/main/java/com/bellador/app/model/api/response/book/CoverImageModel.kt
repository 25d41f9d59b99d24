package com.bellador.app.model.api.response.book

import xr.c_2

/**
 * Every field is nullable, so an absent key leaves it null.
 */
data class CoverImageModel(@c_2("Id") var id: Int?, @c_2("ImageUrl") var imageUrl: String?, @c_2("Order") var `order`: Int?)
