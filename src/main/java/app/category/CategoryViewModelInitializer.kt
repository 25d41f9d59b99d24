/*
 * Supplies a new BooksViewModel on every call, serving as the fragment's lazy initializer.
 */
package app.category

internal object CategoryViewModelInitializer : () -> BooksViewModel {
    override fun invoke(): BooksViewModel = BooksViewModel()
}
