/*
 * Abstract holder for the container and the two text views of one debug span row, each set once by
 * the constructor; DebugBulkSpanBinding is the concrete subclass.
 */
package app.reader.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class DebugBulkSpanBaseBinding extends ViewDataBinding {

    public static final int NO_FLAG = 0;

    public final TextView firstText;
    public final TextView secondText;
    public final LinearLayout container;

    /**
     * The root comes first here, while ViewDataBinding's own constructor takes the binding context
     * first, so the arguments are reordered for super. 0 observed fields are declared.
     */
    public DebugBulkSpanBaseBinding(View _root, LinearLayout container, TextView firstText, TextView secondText, Object _bindingContext) {
        super(_bindingContext, _root, 0);
        this.firstText = firstText;
        this.secondText = secondText;
        this.container = container;
    }

}
