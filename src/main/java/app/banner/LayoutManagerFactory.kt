package app.banner

import androidx.recyclerview.widget.PagerSnapHelper
import kotlin.jvm.internal.Lambda

/**
 * Each call builds a new PagerSnapHelper; INSTANCE is created with arity 0.
 */
class LambdaFactory(arity : Int) : Lambda<Any>(arity), Function0<Any> {
    override operator fun invoke() : Any = PagerSnapHelper()

    companion object {
        val INSTANCE = LambdaFactory(0)
    }
}
