package extensions

/** True when this id is set and equals [other]. */
fun Long?.isSameId(other: Long): Boolean = this != null && this == other
