/*
 * A shared no-op callback for places that expect a () -> Unit.
 */
package app.text

object EmptyLambda : () -> Unit {
    override fun invoke() {
    }
}
