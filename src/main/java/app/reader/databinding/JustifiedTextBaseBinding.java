package app.reader.databinding;

import android.view.View;

import com.bellador.reader.ui.view.JustifiedTextView;
import n2.e_2;

/**
 * Base that holds the single JustifiedTextView of its layout and declares no variables.
 */
public abstract class JustifiedTextBaseBinding extends e_2 {

    public final JustifiedTextView justifiedText;

    public JustifiedTextBaseBinding(Object obj, View view, JustifiedTextView justifiedTextView) {
        super(view, 0, obj);
        this.justifiedText = justifiedTextView;
    }
}
