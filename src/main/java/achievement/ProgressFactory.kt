/*
 * Builds a fresh ReadingAchievementsViewModel for kind 0 or a fresh MelraLixPager for any other
 * kind; the companion holds one shared instance of each.
 */
package achievement

import app.coroutines.MelraLixPager

internal class ProgressFactory(private val kind : Int) : Function0<Any> {
    override operator fun invoke() : Any = when (kind) {
        0 -> ReadingAchievementsViewModel()
        else -> MelraLixPager()
    }

    companion object {
        @JvmField
        val VIEW_MODEL_FACTORY = ProgressFactory(0)
        @JvmField
        val STATE_FACTORY = ProgressFactory(1)
    }
}
