package checks

/** Whether two book ids are the same (both null counts as the same). */
fun isSameBook(first: Long?, second: Long?): Boolean = first == second
