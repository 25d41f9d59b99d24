package ordinals

/** The ordinal of an enum that the shrinker stored as an int (1 + ordinal, 0 standing for null). */
fun Int.enumOrdinal(): Int {
    if (this == 0) {
        throw NullPointerException()
    }
    return this - 1
}
