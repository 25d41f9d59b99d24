/*
 * Creates a new DevicesViewModel on every call, returned as Any.
 */
package app.account.devices

internal object SupportFragmentFactory : Function0<Any> {
    override fun invoke(): Any {
        return DevicesViewModel()
    }
}
