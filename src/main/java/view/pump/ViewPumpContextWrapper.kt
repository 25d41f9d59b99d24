/*
 * A context wrapper that answers the layout inflater service with ViewPump's inflater and passes
 * every other service name to the base context.
 */
package view.pump

import android.content.Context
import android.content.ContextWrapper
import android.view.LayoutInflater

class ViewPumpContextWrapper(base: Context) : ContextWrapper(base) {

    /**
     * Built on the first request and then reused; the NONE mode means no locking.
     */
    private val inflaterLazy by lazy(LazyThreadSafetyMode.NONE) {
        // ViewPump's own inflater (io.github.inflationx:viewpump), reached through its wrapper of the base context.
        io.github.inflationx.viewpump.ViewPumpContextWrapper.wrap(baseContext).getSystemService(LAYOUT_INFLATER_SERVICE)
    }

    override fun getSystemService(name: String): Any? {
        if (LAYOUT_INFLATER_SERVICE == name) {
            // Throws ClassCastException if the ViewPump wrapper returns something that is not a
            // LayoutInflater.
            return inflaterLazy as LayoutInflater
        }
        return super.getSystemService(name)
    }

}
