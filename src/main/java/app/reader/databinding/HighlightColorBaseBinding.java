/*
 * Abstract holder for the CircleView of one highlight-colour swatch, plus the
 * HighlightColorViewHolder that HighlightColorBinding reads when the swatch is tapped.
 */
package app.reader.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.bellador.reader.ui.view.CircleView;
import palette.HighlightColorViewHolder;

public abstract class HighlightColorBaseBinding extends ViewDataBinding {

    public final CircleView circleView;

    /**
     * Stays null until it is assigned from outside; HighlightColorBinding ignores taps while it is
     * null.
     */
    public HighlightColorViewHolder presenter;

    public HighlightColorBaseBinding(Object _bindingContext, View _root, CircleView circleView) {
        super(_bindingContext, _root, 0);
        this.circleView = circleView;
    }

}
