/*
 * Each call returns the result of rv.c_2().
 */
package view.pump

object FallbackViewCreatorFactory: () -> Any {
    override fun invoke(): Any {
        return rv.c_2()
    }
}
