package app.books

/**
 * Each call builds a new BooksViewModel with no arguments.
 */
private val ViewModelInitializer = { BooksViewModel() }
