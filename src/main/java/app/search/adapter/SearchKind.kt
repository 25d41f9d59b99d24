package app.search.adapter

/** The result kind of a search; code is the search screen's kind number (1 books, 2 authors, 3 publishers). */
enum class SearchKind(val code: Int) {
    BOOKS(1),
    AUTHORS(2),
    PUBLISHERS(3);

    companion object {
        /** The kind with this code; any code but 2 and 3 reads as books. */
        fun of(code: Int): SearchKind = entries.firstOrNull { it.code == code } ?: BOOKS
    }
}
