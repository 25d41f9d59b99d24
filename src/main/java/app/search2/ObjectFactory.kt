/*
 * Supplies a new SearchViewModel each time it is invoked as a function.
 */
package app.search2

internal object ObjectFactory : () -> SearchViewModel {
    override operator fun invoke(): SearchViewModel {
        return SearchViewModel()
    }
}
