package books

/** The publisher of a downloadable book as the library keeps it: id as text and name. */
data class PublisherRef(val id: String, val name: String)
