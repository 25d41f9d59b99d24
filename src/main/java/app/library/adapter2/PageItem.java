/*
 * Value object for one pager tab: a non-null title and an integer page type. Two items are equal
 * when both match. The hash is the title's hash * 31 + type, so a title hashing to 10 with type 3
 * gives 313.
 */
package app.library.adapter2;

import kotlin.jvm.internal.Intrinsics;

public final class PageItem {

    public final String title;
    public final int type;

    public PageItem(String str, int i) {
        Intrinsics.checkNotNullParameter(str, "title");
        this.title = str;
        this.type = i;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PageItem)) {
            return false;
        }
        PageItem pageItem = (PageItem) obj;
        return Intrinsics.areEqual(this.title, pageItem.title) && this.type == pageItem.type;
    }

    public int hashCode() {
        return this.title.hashCode() * 31 + this.type;
    }

    public String toString() {
        return "Page(title=" + this.title + ", type=" + this.type + ")";
    }


}
