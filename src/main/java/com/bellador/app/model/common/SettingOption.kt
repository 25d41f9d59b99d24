/*
 * Describes one settings row: its id, string and drawable resource ids, and an optional check
 * state.
 */
package com.bellador.app.model.common

data class SettingOption(
    var id: Int,
    var nameRes: Int,
    var drawableRes: Int,
    var hasCheck: Boolean,
    var isChecked: Boolean
)
