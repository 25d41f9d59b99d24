/*
 * Abstract binding base that only holds a JustifiedTextView, passed in by the subclass
 * constructor, for a layout with no bound variables.
 */
package app.reader.databinding;

import android.view.View;

import com.bellador.reader.ui.view.JustifiedTextView;
import androidx.databinding.ViewDataBinding;

public abstract class JustifiedTextBaseBinding extends ViewDataBinding {

    public final JustifiedTextView justifiedText;

    public JustifiedTextBaseBinding(Object obj, View view, JustifiedTextView justifiedTextView) {
        super(obj, view, 0);
        this.justifiedText = justifiedTextView;
    }
}
