package saveable

import kotlin.jvm.internal.Lambda

/** IdentityLambda: returns its argument unchanged (identity). */
class IdentityLambda(arity: Int) : Lambda<Any>(arity), Function1<Any, Any> {
    /**
     * The argument must be non-null; the same object is returned.
     */
    override fun invoke(it: Any): Any = it

    companion object {
        @JvmField
        val INSTANCE = IdentityLambda(1)
    }
}
