/*
 * Abstract data-binding base for a debugger cell row. It stores the info and title text views
 * given by a subclass constructor, and passes the binding component and root to ViewDataBinding
 * with zero observed fields.
 */
package app.reader.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class DebuggerCellBase extends ViewDataBinding {

    public static final int DEFAULT_VALUE = 0;

    public final TextView infoView;
    public final TextView titleView;

    public DebuggerCellBase(Object bindingComponent, View root, TextView infoViewField, TextView titleViewField) {
        super(bindingComponent, root, 0);
        this.infoView = infoViewField;
        this.titleView = titleViewField;
    }
}
