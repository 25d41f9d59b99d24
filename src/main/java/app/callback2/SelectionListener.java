package app.callback2;

import app.billing5.HandlePopup;

public interface SelectionListener {
    /**
     * Called with the new selection state and the popup it applies to.
     */
    void onSelectionChanged(boolean z, HandlePopup handlePopup);
}
