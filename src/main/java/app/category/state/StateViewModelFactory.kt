/*
 * Builds a new EditYearlyGoalViewModel on every call; the two shared instances differ only in the
 * kind they were created with.
 */
package app.category.state

internal class StateViewModelFactory private constructor(
    private val kind: Int
) : () -> EditYearlyGoalViewModel {

    override fun invoke(): EditYearlyGoalViewModel = EditYearlyGoalViewModel()

    companion object {
        val DEFAULT_INSTANCE = StateViewModelFactory(0)
        val ALT_INSTANCE = StateViewModelFactory(1)
    }
}
