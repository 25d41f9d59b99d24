package unnamed;

import butterknife.internal.DebouncingOnClickListener;

/** Butter Knife's debouncing click listener under the name the generated view bindings use. */
public abstract class ClickListener extends DebouncingOnClickListener {
}
