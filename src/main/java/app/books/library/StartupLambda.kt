/*
 * Invoking either instance calls FaqHelper.openFaq(); ACTION_DEFAULT and ACTION_ALT are the shared
 * kind 0 and kind 1 instances.
 */
package app.books.library

import app.errors.FaqHelper
import kotlin.jvm.internal.Lambda

class StartupLambda(val kind: Int) : Lambda<Unit>(0), () -> Unit {

    override fun invoke() {
        (if (kind and 1 != 0) FaqHelper.openFaq()
        else FaqHelper.openFaq())
    }

    companion object {
        @JvmField
        val ACTION_DEFAULT = StartupLambda(0)

        @JvmField
        val ACTION_ALT = StartupLambda(1)
    }
}
