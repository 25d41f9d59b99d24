/*
 * Curve with a single knot whose value never changes: positions return the stored row and slopes
 * return zeros.
 */
package curves;

import app.vision.SecurePrefs;

/** Constant fit: every position gives the row of the single knot, and every slope is zero. */
public final class LinearInterpolator2 extends SecurePrefs {
    public double knot;
    public double[] data;

    @Override
    public double interpolate(double t) {
        // Only the first component, e.g. data {2.0, 5.0} gives 2.0 for every t.
        return data[0];
    }

    @Override
    public void interpolateInto(double t, double[] out) {
        // out must hold at least data.length entries, else arraycopy throws; data {2.0, 5.0}
        // writes 2.0 and 5.0 for any t.
        System.arraycopy(data, 0, out, 0, data.length);
    }

    @Override
    public void interpolateIntoFloat(double t, float[] out) {
        for (int i = 0; i < data.length; i++) {
            out[i] = (float) data[i];
        }
    }

    @Override
    public double derivative(double t) {
        return 0.0;
    }

    @Override
    public void derivativeInto(double t, double[] out) {
        for (int i = 0; i < data.length; i++) {
            out[i] = 0.0;
        }
    }

    @Override
    public double[] getKnots() {
        // A new one-element array on each call, so changing it leaves knot untouched.
        return new double[]{knot};
    }

    @Override
    public float valueAt(Object target) {
        throw new UnsupportedOperationException("a curve fit has no target value");
    }

    @Override
    public void setValue(float value, Object target) {
        throw new UnsupportedOperationException("a curve fit has no target value");
    }
}
