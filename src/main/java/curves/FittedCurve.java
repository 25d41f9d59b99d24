package curves;

import androidx.constraintlayout.core.motion.utils.CurveFit;

import app.vision.SecurePrefs;

/** A curve fit that hands its work on to a ConstraintLayout CurveFit made from the knots and data. */
abstract class FittedCurve extends SecurePrefs {
    private CurveFit fit;

    abstract CurveFit createFit();

    private CurveFit fit() {
        if (fit == null) {
            fit = createFit();
        }
        return fit;
    }

    @Override
    public double interpolate(double t) {
        return fit().getPos(t, 0);
    }

    @Override
    public void interpolateInto(double t, double[] out) {
        fit().getPos(t, out);
    }

    @Override
    public void interpolateIntoFloat(double t, float[] out) {
        fit().getPos(t, out);
    }

    @Override
    public double derivative(double t) {
        return fit().getSlope(t, 0);
    }

    @Override
    public void derivativeInto(double t, double[] out) {
        fit().getSlope(t, out);
    }

    @Override
    public double[] getKnots() {
        return fit().getTimePoints();
    }

    /** A curve fit is bound to no target object. */
    @Override
    public float valueAt(Object target) {
        throw new UnsupportedOperationException("a curve fit has no target value");
    }

    @Override
    public void setValue(float value, Object target) {
        throw new UnsupportedOperationException("a curve fit has no target value");
    }
}
