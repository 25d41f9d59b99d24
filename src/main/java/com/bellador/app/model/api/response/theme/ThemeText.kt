package com.bellador.app.model.api.response.theme

import xr.c_2

/**
 * Text style read from the theme JSON; any field may be absent.
 */
data class ThemeText(
    @c_2("fontSize")
    var fontSize: String?,

    @c_2("textColor")
    var textColor: String?,

    @c_2("fontWeight")
    var fontWeight: String?
)
