/*
 * Offers static helpers around a shared ObjectPool of Matrix objects. Callers obtain a matrix,
 * optionally copy another matrix into it, and hand it back with recycleMatrix for reuse.
 * getScaleXY reads the X and Y scale entries of a matrix.
 */
package app.reader.text2;

import android.graphics.Matrix;

import java.util.Queue;


public abstract class MatrixPool {
    public static final ObjectPool secondaryPool = new ObjectPool(1);
    public static final ObjectPool matrixPool = new ObjectPool(0);

    public static Matrix obtainMatrix() {
        return (Matrix) matrixPool.obtain();
    }

    public static Matrix obtainMatrixCopy(Matrix source) {
        Matrix m = (Matrix) matrixPool.obtain();
        // With a null source no copy is made, and the matrix is returned exactly as obtain gave
        // it.
        if (source != null) {
            m.set(source);
        }
        return m;
    }

    public static void recycleMatrix(Matrix m) {
        ObjectPool pool = matrixPool;
        if (m != null) {
            // Null is ignored, and a matrix returned while the queue already holds maxSize entries
            // is dropped rather than kept.
            if (((Queue) pool.queue).size() < pool.maxSize) {
                ((Queue) pool.queue).offer(m);
            }
        }
    }

    public static float[] getScaleXY(final Matrix m) {
        if (m != null) {
            float[] values = new float[9];
            m.getValues(values);
            // Indices 0 and 4 of Android's 3×3 matrix array are the X and Y scale entries.
            return new float[]{values[0], values[4]};
        }
        // A null matrix yields a fresh two-element array holding 0 and 0.
        return new float[2];
    }
}
