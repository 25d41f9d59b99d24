/*
 * Abstract binding that exposes a ConstraintLayout container and one HelveticaTextView label from
 * a single layout.
 */
package app.databinding2;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.bellador.app.ui.custom_view.bellador.common.HelveticaTextView;

public abstract class HelveticaBinding extends ViewDataBinding {
    public final HelveticaTextView labelView;
    public final ConstraintLayout container;
    public static final int sLayoutId;
    
    public HelveticaBinding(final Object o, final View view, final ConstraintLayout container, final HelveticaTextView labelView) {
        // sLayoutId is 0 and is used as ViewDataBinding's local-field count.
        super(o, view, HelveticaBinding.sLayoutId);
        this.container = container;
        this.labelView = labelView;
    }
    
    static {
        sLayoutId = 0;
    }
}
