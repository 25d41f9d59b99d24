package app.callback

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class FunctionObserver<R>(private val function: (R?) -> Unit) : Observer<R?>, FunctionAdapter {

    /** The form the callers use: kind is the shared observer class's case number and changes nothing here. */
    constructor(kind: Int, function: (R?) -> Unit) : this(function)

    override fun getFunctionDelegate(): Function<*> = function

    override fun onChanged(result: R?) {
        function(result)
    }

    /**
     * Matches any Observer that is also a FunctionAdapter wrapping the same function, so one built
     * from the same lambda is treated as equal.
     */
    override fun equals(other: Any?): Boolean {
        return other is Observer<*> && other is FunctionAdapter && function == other.getFunctionDelegate()
    }

    /**
     * Hashes the function, matching equals.
     */
    override fun hashCode(): Int {
        return function.hashCode()
    }
}
