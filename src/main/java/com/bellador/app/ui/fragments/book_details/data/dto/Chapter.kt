package com.bellador.app.ui.fragments.book_details.data.dto

import xr.c_2

/**
 * Fields map to capitalised JSON keys; all are nullable, including isLocked.
 */
data class Chapter(
    @c_2("Duration")
    var duration: Double?,
    @c_2("Extension")
    var extension: String?,
    @c_2("FileUrl")
    var fileUrl: String?,
    @c_2("Id")
    var id: Long?,
    @c_2("Order")
    var order: Int?,
    @c_2("Title")
    var title: String?,
    @c_2("IsLocked")
    var `isLocked`: Boolean?
)
