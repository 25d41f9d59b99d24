/*
 * Hands out a new ChangeCardViewModel on each call, typed only as Any.
 */
package app.cardchange

internal object NewListFragmentSupplier : () -> Any {
    override fun invoke(): Any {
        return ChangeCardViewModel()
    }
}
