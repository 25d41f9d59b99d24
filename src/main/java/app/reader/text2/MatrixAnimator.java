/*
 * Animates a PinchImageView's transform from one matrix to another over 200 ms. Both matrices are
 * copied into nine-value arrays at construction, so later changes to them do not affect the run.
 * Each frame blends the two arrays entry by entry, writes the result into the view's
 * transformMatrix, then notifies the view and redraws it.
 */
package app.reader.text2;

import android.animation.ValueAnimator;
import android.graphics.Matrix;

import com.bellador.reader.ui.view.PinchImageView;

import app.session.StringUtils;

public final class MatrixAnimator extends ValueAnimator implements ValueAnimator.AnimatorUpdateListener {

    public final PinchImageView view;
    public final float[] startValues;
    public final float[] endValues;
    public final float[] currentValues;

    public MatrixAnimator(
            PinchImageView view,
            Matrix start,
            Matrix end
    ) {
        this.view = view;
        this.startValues = new float[9];
        this.endValues = new float[9];
        this.currentValues = new float[9];
        setFloatValues(0f, 1f);
        setDuration(200);
        addUpdateListener(this);
        start.getValues(startValues);
        end.getValues(endValues);
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        float progress = (Float) animation.getAnimatedValue();
        for (int i = 0; i < 9; i++) {
            // progress runs from 0 to 1 because of setFloatValues, so each frame passes
            // StringUtils.lerp a fraction in that range.
            currentValues[i] =
                    StringUtils.lerp(endValues[i], startValues[i], progress, startValues[i]);
        }
        // The view is notified after its matrix changes and before invalidate schedules the
        // redraw.
        view.transformMatrix.setValues(currentValues);
        view.notifyMatrixChanged();
        view.invalidate();
    }
}
