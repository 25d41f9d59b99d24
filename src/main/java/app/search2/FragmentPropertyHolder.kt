package app.search2

/**
 * Pairs the fragment with a value (the results adapter whose next page it loads) and holds no
 * logic.
 */
class FragmentPropertyHolder<T>(
    val fragment: SearchContentFragment,
    val property: T
)
