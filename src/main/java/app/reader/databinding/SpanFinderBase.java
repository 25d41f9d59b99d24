/*
 * Abstract binding base for the span finder debugging panel. It holds the panel's nine views and
 * the ReaderDebugger presenter that SpanFinderBinding hands to the click listeners. The
 * constructor stores each view argument in the field with the matching role. spanFinderName comes
 * before spanFinderView in the parameter list, but each is assigned to its own field.
 */
package app.reader.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import reader.debug.ReaderDebugger;

public abstract class SpanFinderBase extends ViewDataBinding {

    public final View borderView;
    public final RelativeLayout controllerContainer;
    public final ImageView previousButton;
    public final TextView hideButton;
    public final TextView spanCountView;
    public final TextView spanCountTitle;
    public final ImageView nextButton;
    public final RelativeLayout spanFinderView;
    public final TextView spanFinderName;

    /**
     * Read by executeBindings in SpanFinderBinding; while it is null, the panel's buttons get null
     * click listeners.
     */
    public ReaderDebugger presenter;

    public SpanFinderBase(Object bindingComponent, View root,
                          View borderViewField,
                          RelativeLayout controllerContainerField,
                          ImageView previousButtonField,
                          TextView hideButtonField,
                          TextView spanCountViewField,
                          TextView spanCountTitleField,
                          ImageView nextButtonField,
                          TextView spanFinderNameField,
                          RelativeLayout spanFinderViewField) {
        super(bindingComponent, root, 0);
        this.borderView = borderViewField;
        this.controllerContainer = controllerContainerField;
        this.previousButton = previousButtonField;
        this.hideButton = hideButtonField;
        this.spanCountView = spanCountViewField;
        this.spanCountTitle = spanCountTitleField;
        this.nextButton = nextButtonField;
        this.spanFinderView = spanFinderViewField;
        this.spanFinderName = spanFinderNameField;
    }

}
