/*
 * A singleton function object that builds a new SearchResultLiveData on each call.
 */
package app.search

object SearchStateFactory : () -> SearchResultLiveData {
    override fun invoke(): SearchResultLiveData = SearchResultLiveData()
}
