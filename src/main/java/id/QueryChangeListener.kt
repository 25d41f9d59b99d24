package id

/** Told of each search query the global bar's search field submits. */
interface QueryChangeListener {
    fun handleQuery(query: String, submitted: Boolean)
}
