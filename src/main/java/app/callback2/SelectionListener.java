package app.callback2;

import app.billing5.HandlePopup;

public interface SelectionListener {
    /**
     * Called with whether billing setup succeeded and the billing result (null when none came).
     */
    void onSelectionChanged(boolean z, yh.h_2 handlePopup);
}
