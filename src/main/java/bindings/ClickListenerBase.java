package bindings;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/** Butterknife's debouncing click listener for a handler that takes no view: each click calls onClick(). */
public abstract class ClickListenerBase extends DebouncingOnClickListener {
    @Override
    public final void doClick(View view) {
        onClick();
    }

    public abstract void onClick();
}
