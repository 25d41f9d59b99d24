package app.databinding2;

import android.view.View;

import com.bellador.app.ui.custom_view.bellador.common.BelladorCircularProgressbar;

import n2.e_2;

public abstract class CircularProgressBinding extends e_2 {
    public static final int DEFAULT_VIEW_TYPE = 0;
    public final BelladorCircularProgressbar progressBar;

    /**
     * Holds only the progress bar. The component object goes to the superclass unchanged.
     */
    public CircularProgressBinding(Object obj, View view,
                                      BelladorCircularProgressbar belladorCircularProgressbar) {
        super(view, 0, obj);
        this.progressBar = belladorCircularProgressbar;
    }
}
