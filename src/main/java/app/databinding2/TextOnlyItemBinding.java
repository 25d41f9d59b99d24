/*
 * Abstract binding that holds one TextView, declares no variables and tracks no observable fields.
 */
package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class TextOnlyItemBinding extends ViewDataBinding {
    public final TextView textView;

    public TextOnlyItemBinding(Object component, View view, TextView textView) {
        super(component, view, 0);
        this.textView = textView;

    }

    public static final int DEFAULT_VIEW_TYPE = 0;



}
