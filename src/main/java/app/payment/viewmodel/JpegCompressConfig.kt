package app.payment.viewmodel

import android.graphics.Bitmap
import id.zelory.compressor.constraint.Compression as a_2
import id.zelory.compressor.constraint.FormatConstraint as c_2
import id.zelory.compressor.constraint.DefaultConstraint as d_2
import id.zelory.compressor.constraint.ResolutionConstraint as e_2

object JpegCompressConfig : (a_2) -> Unit {
    override fun invoke(config: a_2) {
        // Appends three steps to the compression's constraints, one of them setting the JPEG format.
        // The resolution step takes a width and height in pixels, the default step's own 612 x 816.
        config.apply {
            constraint(d_2())
            constraint(c_2(Bitmap.CompressFormat.JPEG))
            constraint(e_2(612, 816))
        }
    }
}
