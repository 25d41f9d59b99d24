package app.databinding.listeners;

import android.view.View;

/**
 * One listener class serves two kinds of target. The kind decides how the target is cast and
 * called.
 */
public final class SwitchingClickListener
        implements View.OnClickListener {
    public final int        kind;
    public final Object     target;
    public final int        value;
    
    /**
     * The arguments come in the order target, value, kind, which differs from the field order.
     */
    public SwitchingClickListener(Object target1, int value, int kind) {
        this.kind = kind;
        this.target = target1;
        this.value = value;
    }
    
    
    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        int value = this.value;
        Object target = this.target;
        switch (kind) {
            case 0:
                ((ClickHandler) target).onItemClick(value);
                break;
            case 1:
                ((app.progress.ReaderClickHandler) target).onItemClick(value);
                break;
            // Kinds other than 0 and 1 were material's date picker (its year grid's click, which R8
            // had merged into this class); the library handles those clicks itself.
            default:
                break;
        } 
    }
}
