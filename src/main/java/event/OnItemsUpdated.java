/*
 * Event holding the passed list itself, not a copy, as the updated items.
 */
package event;

import java.util.ArrayList;
import java.util.List;

public final class OnItemsUpdated extends Event {
    public final List items;

    public OnItemsUpdated(ArrayList arrayList) {
        super();
        List list = arrayList;
        items = list;
    }
}
