package saveable

import kotlin.jvm.internal.Lambda

/** NullLambda: a no-argument function that always returns null. */
class NullLambda(arity: Int) : Lambda<Any?>(arity), Function0<Any?> {
    /**
     * No argument is read and no state is kept, so one shared instance serves everyone.
     */
    override fun invoke(): Any? = null

    companion object {
        @JvmField
        val INSTANCE = NullLambda(0)
    }
}
