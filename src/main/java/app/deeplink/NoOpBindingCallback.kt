/*
 * Takes a PageReference and ignores it, so invoking it does nothing.
 */
package app.deeplink

internal object NoOpBindingCallback : (PageReference) -> Unit {
    override fun invoke(pageReference: PageReference) {}
}
