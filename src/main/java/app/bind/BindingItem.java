package app.bind;

import app.ui.action.ItemSource;

/** One entry of a binding list: its group, source, index in the source, set and support flags. */
public final class BindingItem {
    public final int group;
    public final ItemSource source;
    public final int index;
    public final BindingSet set;
    public final int flags;

    public BindingItem(int group, ItemSource source, int index, BindingSet set, int flags) {
        this.group = group;
        this.source = source;
        this.index = index;
        this.set = set;
        this.flags = flags;
    }
}
