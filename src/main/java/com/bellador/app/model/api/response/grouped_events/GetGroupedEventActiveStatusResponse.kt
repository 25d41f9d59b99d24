package com.bellador.app.model.api.response.grouped_events

import xr.c_2

/**
 * Only isActive has no default and must always be supplied; every other field defaults to null, so
 * callers must handle each one being absent.
 */
data class GetGroupedEventActiveStatusResponse(
    @c_2("isActive")
    var isActive: Boolean,
    @c_2("id")
    var id: String? = null,
    @c_2("name")
    var name: String? = null,
    @c_2("groupKey")
    var groupKey: String? = null,
    @c_2("activeFrom")
    var activeFrom: String? = null,
    @c_2("activeTo")
    var activeTo: String? = null,
    @c_2("floatingButtonTitle")
    var floatingButtonTitle: String? = null,
    @c_2("floatingButtonBackgroundImageURL")
    var floatingButtonBackgroundImageURL: String? = null,
    @c_2("floatingButtonBackgroundColor")
    var floatingButtonBackgroundColor: String? = null,
    @c_2("floatingButtonTextColor")
    var floatingButtonTextColor: String? = null,
    @c_2("lastModified")
    var lastModified: Long? = null
)
