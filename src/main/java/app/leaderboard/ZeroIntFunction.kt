/*
 * Maps every integer input to zero and ignores the argument.
 */
package app.leaderboard

object ZeroIntFunction : (Int) -> Int {

    override fun invoke(value: Int): Int {
        return 0
    }
}
