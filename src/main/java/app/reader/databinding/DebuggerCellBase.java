package app.reader.databinding;

import android.view.View;
import android.widget.TextView;

public abstract class DebuggerCellBase extends n2.e_2 {

    public static final int DEFAULT_VALUE = 0;

    public final TextView infoView;
    public final TextView titleView;

    public DebuggerCellBase(Object bindingComponent, View root, TextView infoViewField, TextView titleViewField) {
        super(root, 0, bindingComponent);
        this.infoView = infoViewField;
        this.titleView = titleViewField;
    }
}
