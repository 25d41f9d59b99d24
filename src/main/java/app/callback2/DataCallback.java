/*
 * Callback contract that hands an implementer a HandlePopup together with a HashMap.
 */
package app.callback2;

import java.util.HashMap;

import app.billing5.HandlePopup;

public interface DataCallback {
    void onResult(HandlePopup handlePopup, HashMap hashMap);
}
