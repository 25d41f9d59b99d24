/*
 * Builds a new LibraryViewModel on each call, for ViewModelFactory to use.
 */
package app.library

val LibraryViewModelFactory = { LibraryViewModel() }
