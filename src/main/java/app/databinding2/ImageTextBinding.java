package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public abstract class ImageTextBinding extends n2.e_2 {
    public final TextView labelView;
    public final ImageView iconView;
    public static final int sLayoutId;
    
    /**
     * The view comes first and the Object last, unlike the (Object, View, ...) order of sibling
     * bases.
     */
    public ImageTextBinding(final View view, final ImageView iconView, final TextView labelView, final Object o) {
        super(view, ImageTextBinding.sLayoutId, o);
        this.labelView = labelView;
        this.iconView = iconView;
    }
    
    static {
        sLayoutId = 0;
    }
}
