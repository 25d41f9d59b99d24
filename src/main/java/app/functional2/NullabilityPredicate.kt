/*
 * A function object whose mode 0 returns the value unchanged, while any other mode returns whether
 * the value is null.
 */
package app.functional2

class NullabilityPredicate<in T : Any?>(val mode: Int) : (T?) -> Any? {

    companion object {
        val identity = NullabilityPredicate<Any?>(0)
        val nullCheck = NullabilityPredicate<Any?>(1)
    }

    override fun invoke(value: T?): Any? = when (mode) {
        0 -> value
        else -> value == null
    }

}
