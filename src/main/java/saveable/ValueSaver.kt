package saveable

import saveable.b_2
import kotlin.jvm.internal.Lambda

/** ValueSaver: saving function that returns the value unchanged (identity). */
class ValueSaver(arity: Int) : Lambda<Any?>(arity), Function2<b_2, Any?, Any?> {
    /**
     * The scope is unused, so the registry must be able to store the value as it is.
     */
    override fun invoke(scope: b_2, value: Any?): Any? = value

    companion object {
        @JvmField
        val INSTANCE = ValueSaver(2)
    }
}
