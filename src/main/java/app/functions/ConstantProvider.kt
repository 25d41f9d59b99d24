/*
 * Returns the same Placeholderizable object on every call, holding no state.
 */
package app.functions

internal object ConstantProvider : Function0<Any> {
    override fun invoke(): Any {
        return Placeholderizable
    }
}
