/*
 * Foreground-colour span type that marks search matches in reader text.
 */
package com.bellador.reader.presenter.span;

import android.text.style.ForegroundColorSpan;

public class SearchHighlightForegroundSpan extends ForegroundColorSpan {
    public SearchHighlightForegroundSpan(int color) {
        super(color);
    }

}
