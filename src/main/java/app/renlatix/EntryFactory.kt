/*
 * Builds a new InAppNotificationViewModel on each invocation.
 */
package app.renlatix

internal object EntryFactory : () -> InAppNotificationViewModel {
    override fun invoke(): InAppNotificationViewModel = InAppNotificationViewModel()
}
