package app.search

/** A state of the in-book search to show instead of results: the searched words and a message. */
class SearchFeedback(val words: ArrayList<String>, val messageRes: Int)
