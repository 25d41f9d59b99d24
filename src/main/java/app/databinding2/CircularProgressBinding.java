/*
 * Abstract binding that holds only the circular progress bar of its layout and declares no
 * variables.
 */
package app.databinding2;

import android.view.View;

import com.bellador.app.ui.custom_view.bellador.common.BelladorCircularProgressbar;

import androidx.databinding.ViewDataBinding;

public abstract class CircularProgressBinding extends ViewDataBinding {
    public static final int DEFAULT_VIEW_TYPE = 0;
    public final BelladorCircularProgressbar progressBar;

    public CircularProgressBinding(Object obj, View view,
                                      BelladorCircularProgressbar belladorCircularProgressbar) {
        // No observable fields are tracked, hence 0.
        super(obj, view, 0);
        this.progressBar = belladorCircularProgressbar;
    }
}
