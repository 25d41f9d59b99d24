package curves;

import androidx.constraintlayout.core.motion.utils.CurveFit;
import androidx.constraintlayout.core.motion.utils.LinearCurveFit;

/** Piecewise linear fit through the knots; one data row per knot. */
public final class AkimaInterpolator extends FittedCurve {
    public double[] scratch;
    public double[] knots;
    public double[][] data;

    @Override
    CurveFit createFit() {
        return new LinearCurveFit(knots, data);
    }
}
