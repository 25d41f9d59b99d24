package app.bookpage

import app.bookdetails.BookDetailsViewModel

/**
 * Each call builds a new BookDetailsViewModel with no arguments.
 */
val BookViewModelInitializer = { BookDetailsViewModel() }
