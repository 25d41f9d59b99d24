package app.extensions

/** Whether an event's book id names the given book; a missing id names none. */
fun Long?.isSameBookId(bookId: Long?): Boolean = this != null && this == bookId
