package app.databinding2;

import android.view.View;

import n2.e_2;

/**
 * Adds no views. The int argument is forwarded as given, not fixed to NO_FIELDS.
 */
public abstract class EmptyBaseBinding extends e_2 {

    public static final int NO_FIELDS = 0;

    public EmptyBaseBinding(View view, int i, Object obj) {
        super(view, i, obj);
    }
}
