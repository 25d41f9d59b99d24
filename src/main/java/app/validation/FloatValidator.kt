package app.validation

/** Checks that a text is a decimal number. */
object FloatValidator {
    fun isFloat(text: String): Boolean = text.toFloatOrNull() != null
}
