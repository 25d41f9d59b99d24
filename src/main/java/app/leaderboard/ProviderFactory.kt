/*
 * Creates a new LeaderBoardViewModel on every call.
 */
package app.leaderboard

object ProviderFactory : () -> Any {

    override fun invoke(): Any {
        return LeaderBoardViewModel()
    }
}
