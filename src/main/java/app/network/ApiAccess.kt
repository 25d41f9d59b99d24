package app.network

import android.content.Context

// Top-level forms of the ApiFactory accessors that Kotlin callers import from app.network.

fun Context.getDefaultApi(): ApiService = ApiFactory.getDefaultApi(this)

fun getApi(context: Context): ApiService = ApiFactory.getApi(context)

fun getLongTimeOutApi(context: Context): ApiService = ApiFactory.getLongTimeOutApi(context)
