/*
 * Prints a fixed registration message when invoked; the argument is ignored.
 */
package app.init

object ArTransitionLogger : (Void?) -> Unit {
    override fun invoke(p: Void?) {
        println("AR Transitions registered")
    }
}
