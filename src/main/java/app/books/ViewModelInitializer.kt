/*
 * Supplies a factory lambda that creates a new BooksViewModel on each call.
 */
package app.books

val ViewModelInitializer = { BooksViewModel() }
