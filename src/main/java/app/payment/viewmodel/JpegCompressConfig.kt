package app.payment.viewmodel

import android.graphics.Bitmap
import qu.a_2
import qu.c_2
import qu.d_2
import qu.e_2

object JpegCompressConfig : (a_2) -> Unit {
    override fun invoke(config: a_2) {
        // Appends three steps to config.a, one of them setting the JPEG format.
        config.a.apply {
            add(d_2())
            add(c_2(Bitmap.CompressFormat.JPEG))
            add(e_2(10, 10))
        }
    }
}
