package app.bind;

import app.ui.action.ItemSource;
import collections.EmulatorScore;

/** Builds the immutable list of items for one group of a source. */
public interface BindingListener {
    EmulatorScore createList(int group, ItemSource source, int[] flags);
}
