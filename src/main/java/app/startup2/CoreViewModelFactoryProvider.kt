/*
 * Supplies a new SharedReaderState on every invocation, as a factory function.
 */
package app.startup2

import app.aldarel.SharedReaderState

object CoreViewModelFactoryProvider : () -> SharedReaderState {
    override fun invoke() = SharedReaderState()
}
