/*
 * Single-method callback that hands a StringDrawRes to its implementer.
 */
package app.help;

import com.bellador.app.model.common.StringDrawRes;

public interface StringDrawCallback {
    void onStringDrawn(StringDrawRes stringDrawRes);
}
