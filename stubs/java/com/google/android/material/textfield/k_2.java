// Stand-in for Material's package-private end-icon delegate of a dropdown text field (not public API,
// so it cannot be had from material 1.9.0): the app's merged touch and fade listeners reach it under
// this minified name. Only the members they use: the icon view d, the dirty flag m, the time o of
// the last toggle, and u(), which toggles the dropdown.
package com.google.android.material.textfield;

import android.view.View;

public class k_2 {
    public final View d;
    public boolean m;
    public long o;
    public boolean dropdownShown;

    public k_2(View icon) {
        this.d = icon;
    }

    /** Shows the dropdown when hidden and hides it when shown; a dirty toggle only clears the flag. */
    public void u() {
        if (m) {
            dropdownShown = !dropdownShown;
        }
    }
}
