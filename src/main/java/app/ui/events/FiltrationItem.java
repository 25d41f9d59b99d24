/*
 * A mutable value for one filter choice: its id, display title and whether it is selected. equals
 * compares all three fields and treats two null titles as equal, and hashCode mixes the same three
 * fields, so equal items hash alike.
 */
package app.ui.events;

import hashing.BindingUtils;

import java.util.Objects;

public final class FiltrationItem {
    /**
     * Fields are public and mutable, and equals and hashCode read all of them, so changing one
     * while the item sits in a hash set or map leaves it filed under its old hash.
     */
    public int id;
    public String title;
    public boolean selected;

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FiltrationItem)) {
            return false;
        }
        FiltrationItem filtrationItem = (FiltrationItem) obj;
        if (this.id != filtrationItem.id) {
            return false;
        }
        if (!Objects.equals(this.title, filtrationItem.title)) {
            return false;
        }
        return this.selected == filtrationItem.selected;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        int i = this.id * 31;
        String str = this.title;
        int hashCodeCombineHash = BindingUtils.combineHash(str, i, 31);
        int selectedHash = this.selected ? 1 : 0;
        if (selectedHash != 0) {
            selectedHash = 1;
        }
        return hashCodeCombineHash + selectedHash;
    }

    @Override // java.lang.Object
    public final String toString() {
        StringBuilder builder = new StringBuilder("FiltrationItem(id=");
        builder.append(this.id);
        builder.append(", title=");
        builder.append(this.title);
        builder.append(", isSelected=");
        builder.append(this.selected);
        builder.append(")");
        return builder.toString();
    }
}
