package view.pump

import io.github.inflationx.viewpump.ViewPump

object ViewPumpHolder {
    fun getViewPump(): ViewPump {
        // Created (with the default settings) on the first call and stored by ViewPump. Later calls return the stored
        // instance.
        return ViewPump.get()
    }
}
