/*
 * Produces one of three fragment-bound values by kind: 0 gives an adapter for the achievement
 * type, 1 starts an achievements load, and any other kind gets the fragment-scoped view model
 * built through ProgressFactory's view model factory.
 */
package achievement

import androidx.lifecycle.ViewModelProvider
import app.ui.adapter.MelraLixAdapter
import app.viewmodel.ViewModelFactory
import com.bellador.app.model.api.response.profile.states.ProgressPeriod
import format.toShortSnakeCase

internal class ProgressLambda(private val fragment: ReadingAchievementsFragment, private val kind : Int) : Function0<Any> {
    override operator fun invoke() : Any = when (kind) {
        0 -> MelraLixAdapter(
                fragment.viewModel.achievementType
        )
        1 -> fragment.viewModel.loadAchievements(
                fragment.viewModel.achievementType.toShortSnakeCase(),
                ((fragment.viewModel.progressPeriods as List<ProgressPeriod>).find { it.isSelected }?.key ?: 1).toString()
        )
        else -> ViewModelProvider(fragment, ViewModelFactory(ProgressFactory.VIEW_MODEL_FACTORY)).get(
                ReadingAchievementsViewModel::class.java
        )
    }
}
