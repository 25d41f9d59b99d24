/*
 * A shared callback that ignores every Resource result it receives.
 */
package reader

import app.retry.Resource as CallbackResult

object NoOpEventAction : (CallbackResult) -> Unit {
    override fun invoke(p1: CallbackResult) {}
}
