package app.banner

import androidx.recyclerview.widget.a1_2
import kotlin.jvm.internal.Lambda

/**
 * Each call builds a new a1_2; INSTANCE is created with arity 0.
 */
class LambdaFactory(arity : Int) : Lambda<Any>(arity), Function0<Any> {
    override operator fun invoke() : Any = a1_2()

    companion object {
        val INSTANCE = LambdaFactory(0)
    }
}
