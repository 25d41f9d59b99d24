/*
 * Hands out a new NotificationsViewModel on each call, typed only as Any.
 */
package app.notifications

internal object NewFragmentSupplier : () -> Any {
    override fun invoke(): Any {
        return NotificationsViewModel()
    }
}
