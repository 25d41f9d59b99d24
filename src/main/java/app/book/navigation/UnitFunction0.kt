/*
 * Zero-argument function returning Unit; ZERO and ONE are distinct instances.
 */
package app.book.navigation

class UnitFunction0 : () -> Any {

    override fun invoke(): Any {
        return Unit
    }

    companion object {
        val ZERO = UnitFunction0()
        val ONE = UnitFunction0()
    }
}
