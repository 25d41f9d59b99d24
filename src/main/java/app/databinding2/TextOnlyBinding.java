/*
 * Abstract binding that holds one TextView; SimpleBinding adds the flag handling that a concrete
 * binding needs.
 */
package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class TextOnlyBinding extends ViewDataBinding {
    public static final int DEFAULT_VIEW_TYPE = 0;
    public final TextView textView;

    public TextOnlyBinding(Object component, View view, TextView textView) {
        super(component, view, 0);
        this.textView = textView;
    }



}
