package checks

/**
 * The null check of an enum that the shrinker stored as an int (1 + ordinal, 0 standing for null):
 * throws as kotlin's parameter check does when the value is the null one.
 */
fun Int.checkNotNullEnum(name: String) {
    if (this == 0) {
        throw NullPointerException("Parameter specified as non-null is null: method checkNotNullEnum, parameter $name")
    }
}
