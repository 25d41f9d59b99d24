/*
 * Holds a shared callback that does nothing when it is invoked.
 */
package app.offline.dispatch

object EmptySuccessCallback : () -> Unit {
    override fun invoke() {}
}
