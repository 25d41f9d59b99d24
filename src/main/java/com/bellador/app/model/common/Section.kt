/*
 * Holds a section's numeric id, its title and its item count.
 */
package com.bellador.app.model.common

data class Section(
    var id: Int,
    var title: String,
    var count: Int
)
