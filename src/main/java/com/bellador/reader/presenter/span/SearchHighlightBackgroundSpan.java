/*
 * Background-colour span type that marks search matches in reader text.
 */
package com.bellador.reader.presenter.span;

import android.text.style.BackgroundColorSpan;

public class SearchHighlightBackgroundSpan extends BackgroundColorSpan  {
    public SearchHighlightBackgroundSpan(int color) {
        super(color);
    }
}
