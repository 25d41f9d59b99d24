/*
 * Returns fallback when it is non-null, otherwise the input; kind never changes the result.
 */
package app.ui.util

class FallbackIntFunction(val kind: Int, val fallback: Int?) : (Int) -> Int? {
    override fun invoke(value: Int): Int? = when (kind) {
        0 -> fallback ?: value
        1 -> fallback ?: value
        2 -> fallback ?: value
        else -> fallback ?: value
    }
}
