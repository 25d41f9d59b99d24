package app.reader.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Base for one debug bulk span row, holding two texts and their container. The constructor takes
 * the binding context last.
 */
public abstract class DebugBulkSpanBaseBinding extends n2.e_2 {

    public static final int NO_FLAG = 0;

    public final TextView firstText;
    public final TextView secondText;
    public final LinearLayout container;

    public DebugBulkSpanBaseBinding(View _root, LinearLayout container, TextView firstText, TextView secondText, Object _bindingContext) {
        super(_root, 0, _bindingContext);
        this.firstText = firstText;
        this.secondText = secondText;
        this.container = container;
    }

}
