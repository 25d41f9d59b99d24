package view.pump

import android.content.Context
import android.content.ContextWrapper
import app.contest.ViewPumpInflaterFactory
import io.github.inflationx.viewpump.internal.`-ViewPumpLayoutInflater`

class ViewPumpContextWrapper(base: Context) : ContextWrapper(base) {

    /**
     * Built on the first inflater request and then reused. NONE takes no lock.
     */
    private val inflaterLazy by lazy(LazyThreadSafetyMode.NONE, ViewPumpInflaterFactory(this, 24))

    override fun getSystemService(name: String): Any? {
        // Only the layout inflater is replaced. Every other service comes from the base context.
        if (LAYOUT_INFLATER_SERVICE == name) {
            return inflaterLazy as `-ViewPumpLayoutInflater`
        }
        return super.getSystemService(name)
    }

}
