/*
 * Curve whose fit is a monotonic cubic spline, built on first use from the knots and rows given to
 * the constructor.
 */
package curves;

import androidx.constraintlayout.core.motion.utils.CurveFit;
import androidx.constraintlayout.core.motion.utils.MonotonicCurveFit;

/** Monotonic cubic spline through the knots. */
public final class SplineInterpolator extends FittedCurve {
    private final double[] knots;
    private final double[][] data;

    /**
     * Keeps the caller's arrays by reference; knots[i] pairs with data[i].
     */
    public SplineInterpolator(double[] knots, double[][] data) {
        this.knots = knots;
        this.data = data;
    }

    @Override
    CurveFit createFit() {
        return new MonotonicCurveFit(knots, data);
    }
}
