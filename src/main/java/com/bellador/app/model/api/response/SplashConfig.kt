/*
 * Holds an optional image URL, which Gson reads from the "imageUrl" key.
 */
package com.bellador.app.model.api.response

import com.google.gson.annotations.SerializedName

data class SplashConfig(@SerializedName("imageUrl") var imageURL: String?)
