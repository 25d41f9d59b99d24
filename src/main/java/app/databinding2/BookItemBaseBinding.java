/*
 * Abstract binding base holding one image view, one text view and a ConstraintLayout, all set once
 * by a subclass constructor and tracking no observable fields.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class BookItemBaseBinding extends ViewDataBinding {

    public static final int NO_FIELDS = 0;
    public final ImageView imageView;

    public final TextView textView;

    public final ConstraintLayout constraintLayout;

    /**
     * The arguments come in a different order from the ViewDataBinding call: view comes first here
     * and the binding component last.
     */
    public BookItemBaseBinding(View view, ImageView imageView, TextView textView, ConstraintLayout constraintLayout, Object obj) {
        super(obj, view, 0);
        this.imageView = imageView;
        this.textView = textView;
        this.constraintLayout = constraintLayout;
    }
}
