/*
 * A shared no-op callback for places that require a () -> Unit.
 */
package app.gallery

object UnitAction : () -> Unit {
    override fun invoke() = Unit
}
