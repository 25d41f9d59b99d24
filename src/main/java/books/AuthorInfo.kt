package books

/** An author of a downloadable book as the library keeps it: id as text, name, main-author flag. */
data class AuthorInfo(val id: String, val name: String, val isMainAuthor: Boolean)
