/*
 * Returns a new ContestViewModel on each call, serving as the creator given to ViewModelFactory.
 */
package app.callbacks

object ContestViewModelCreator: () -> ContestViewModel {
    override fun invoke(): ContestViewModel {
        return ContestViewModel()
    }
}
