/*
 * Saved view state that writes a selected index, four scroll and paging ints, a label, an item
 * list and an extra int after the base state.
 */
package app.ui.state;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

import app.parcel.ParcelableCreator;

import java.util.ArrayList;

public final class CustomSavedState extends View.BaseSavedState {
    public ArrayList items;
    public String label;
    public int selectedIndex;
    public int extra;
    public int firstVisible, itemCount, scrollOffset, pageSize;

    public CustomSavedState(Parcel in) {
        super(in);
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        super.writeToParcel(out, flags);
        // Any code reading this parcel back must consume selectedIndex, firstVisible, itemCount,
        // scrollOffset, pageSize, label, items and then extra in exactly this order.
        out.writeInt(this.selectedIndex);
        out.writeInt(this.firstVisible);
        out.writeInt(this.itemCount);
        out.writeInt(this.scrollOffset);
        out.writeInt(this.pageSize);
        out.writeString(this.label);
        out.writeList(this.items);
        out.writeInt(this.extra);
    }

    public static final Parcelable.Creator<CustomSavedState> CREATOR = new ParcelableCreator(12);


    public CustomSavedState(Parcelable ps) {
        super(ps);
    }
}
