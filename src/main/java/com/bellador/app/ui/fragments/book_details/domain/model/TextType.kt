package com.bellador.app.ui.fragments.book_details.domain.model

/**
 * Used for book authors and book publishers
 * */
data class TextType(val id: Long, val isPublisher: Boolean)
