package text

/** Tells whether a text is a number that Float.parseFloat reads. */
object FloatValidator {
    fun isValidFloat(text: String): Boolean = text.toFloatOrNull() != null
}
