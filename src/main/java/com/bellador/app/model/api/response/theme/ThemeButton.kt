package com.bellador.app.model.api.response.theme

import xr.c_2

/**
 * Button style read from the theme JSON; any field may be absent.
 */
data class ThemeButton(
    @c_2("backgroundColor")
    var backgroundColor: String?,

    @c_2("textColor")
    var textColor: String?,

    @c_2("fontSize")
    var fontSize: String?,

    @c_2("fontWeight")
    var fontWeight: String?,

    @c_2("border")
    var border: Border?,

    @c_2("disabled")
    var disabled: Disabled?
)
