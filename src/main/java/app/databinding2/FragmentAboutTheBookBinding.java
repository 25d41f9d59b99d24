/*
 * Abstract binding that exposes the container, list and title views of an about-the-book layout
 * and stores each one as given.
 */
package app.databinding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.bellador.app.ui.custom_view.bellador.common.HelveticaTextView;

public abstract class FragmentAboutTheBookBinding extends ViewDataBinding {
    public final LinearLayout containerView;
    public final RecyclerView listView;
    public static final int sLayoutId;
    public final HelveticaTextView titleView;
    
    public FragmentAboutTheBookBinding(final View view, final LinearLayout containerView, final RecyclerView listView, final HelveticaTextView titleView, final Object o) {
        // sLayoutId, which is 0, is passed as ViewDataBinding's local-field count, so no
        // observable fields are tracked.
        super(o, view, FragmentAboutTheBookBinding.sLayoutId);
        this.containerView = containerView;
        this.listView = listView;
        this.titleView = titleView;
    }
    
    static {
        sLayoutId = 0;
    }
}
