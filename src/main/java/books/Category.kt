package books

/** A category of a downloadable book as the library keeps it: id as text, title, parent's title. */
data class Category(val id: String, val title: String, val parentTitle: String)
