package view.pump

object ViewPumpHolder {
    fun getViewPump(): qv.h_2 {
        // Created on the first call and stored in qv.h_2.e. Later calls return the stored
        // instance.
        return qv.h_2.e ?: qv.h_2(arrayListOf<Any>().toList(), true, true).also { qv.h_2.e = it }
    }
}
