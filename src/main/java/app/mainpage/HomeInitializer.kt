/*
 * A no-argument callable whose result depends on kind: 0 loads contests and returns Unit, while
 * any other value builds a new MainPageViewModel; RESET and FACTORY are the two shared instances.
 */
package app.mainpage

import app.billing4.AppUtils
import kotlin.jvm.functions.Function0

class HomeInitializer(private val kind: Int) : Function0<Any?> {
    override fun invoke(): Any? {
        if (kind == 0) {
            AppUtils.loadContests()
            return Unit
        }
        return MainPageViewModel()
    }

    companion object {
        val RESET = HomeInitializer(0)
        val FACTORY = HomeInitializer(1)
    }
}
