/*
 * Abstract binding base with no fields. It only reorders its arguments for the ViewDataBinding
 * constructor.
 */
package app.databinding2;

import android.view.View;
import androidx.databinding.ViewDataBinding;

public abstract class SimpleBaseBinding extends ViewDataBinding {
    public SimpleBaseBinding(View view, int i, Object obj) {
        super(obj, view, i);
    }
}
