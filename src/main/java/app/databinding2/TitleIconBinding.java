/*
 * Abstract binding that stores a title TextView and an AppCompatImageView icon, set once. The
 * constructor takes the title before the icon, the reverse of the field order.
 */
package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

public abstract class TitleIconBinding extends ViewDataBinding {
    public static final int NO_FLAGS = 0;

    public final AppCompatImageView icon;
    public final TextView title;

    public TitleIconBinding(Object obj, View view, TextView title, AppCompatImageView icon) {
        super(obj, view, 0);
        this.title = title;
        this.icon = icon;
    }
}
