/*
 * Creates a fresh ContestChallengesViewModel on each invoke; nothing is cached.
 */
package app.contest.challenges

@Suppress("FunctionName")
object ViewModelFactory : () -> Any? {
    override operator fun invoke() = ContestChallengesViewModel()
}
