package app.databinding2;

import android.view.View;
import n2.e_2;

/**
 * Forwards the int unchanged, unlike the bases that fix it at 0.
 */
public abstract class SimpleBaseBinding extends e_2 {
    public SimpleBaseBinding(View view, int i, Object obj) {
        super(view, i, obj);
    }
}
