/*
 * Pairs an icon with centered and trailing text, optionally tagged by a TextType.
 */
package com.bellador.app.ui.fragments.book_details.domain.model

data class BookDetailsTextModel(
    val icon: Int,
    val centeredText: String,
    val endedText: String,
    val type: TextType? = null
)
