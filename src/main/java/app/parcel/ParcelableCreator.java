/*
 * Rebuilds objects from a Parcel, with the type fixed by the kind given at construction.
 * createFromParcel and newArray switch on the same kind, so one instance yields objects and arrays
 * of a single type, and any kind either switch does not list throws IllegalStateException. Every
 * read takes the next value in the parcel. Java evaluates constructor arguments left to right, so
 * the order of the read calls in each constructor call is the order in which the values must have
 * been written.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import app.ui.state.CustomSavedState;

import com.bellador.reader.model.db.Highlight;
import com.bellador.reader.model.db.ReaderSettings;

import kotlin.jvm.internal.Intrinsics;

/**
 * The CREATOR of this package's parcelables, one kind each: 0 ActionSourceScreen, 1 ActionSource,
 * 2 AuthorAnalyticsModel, 3 CancellationReason, 4 CategoryAnalyticalModel. Each reads the fields
 * back in the order its writeToParcel writes them; likewise 10 Highlight, 11 ReaderSettings and
 * 12 CustomSavedState. Kinds 5-9 (ReaderBook, ReaderBookAuthor, ReaderBookCategory,
 * ReaderBookListing, ReaderBookPublisher) are not read here yet: those classes are not in the build.
 */
public final class ParcelableCreator implements Parcelable.Creator {
    public final int kind;

    public ParcelableCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        // A null parcel fails here, before anything is read.
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        switch (kind) {
            case 0:
                // The enum is stored by constant name. A name that matches no constant makes
                // valueOf throw.
                return ActionSourceScreen.valueOf(parcel.readString());
            case 1:
                return new ActionSource(ActionSourceScreen.valueOf(parcel.readString()), parcel.readString(), parcel.readString());
            case 2:
                // Booleans travel as ints: any non-zero value reads back as true, and 0 as false.
                return new AuthorAnalyticsModel(parcel.readString(), parcel.readString(), parcel.readInt() != 0);
            case 3:
                return CancellationReason.valueOf(parcel.readString());
            case 4:
                return new CategoryAnalyticalModel(parcel.readString(), parcel.readString(), parcel.readString());
            case 10:
                // Eight values in a fixed order: int, int, int, string, int, string, int, then an
                // int flag.
                return new Highlight(parcel.readInt(), parcel.readInt(), parcel.readInt(), parcel.readString(), parcel.readInt(), parcel.readString(), parcel.readInt(), parcel.readInt() != 0);
            case 11:
                return new ReaderSettings(parcel.readInt(), parcel.readInt(), parcel.readInt(), parcel.readFloat(), parcel.readInt() != 0, parcel.readInt() != 0, parcel.readInt() != 0, parcel.readFloat(), parcel.readInt(), parcel.readInt() != 0, parcel.readInt() != 0, parcel.readInt() != 0, parcel.readInt(), parcel.readInt() != 0);
            case 12: {
                // The parcel goes to the constructor first, so whatever it reads comes before the
                // fields read below.
                CustomSavedState state = new CustomSavedState(parcel);
                state.selectedIndex = parcel.readInt();
                state.firstVisible = parcel.readInt();
                state.itemCount = parcel.readInt();
                state.scrollOffset = parcel.readInt();
                state.pageSize = parcel.readInt();
                state.label = parcel.readString();
                // The class loader of CustomSavedState resolves the classes of any parcelable
                // elements held in the list.
                state.items = parcel.readArrayList(CustomSavedState.class.getClassLoader());
                state.extra = parcel.readInt();
                return state;
            }
            default:
                throw new IllegalStateException("No parcel reader for kind " + kind);
        }
    }

    @Override
    public final Object[] newArray(int size) {
        switch (kind) {
            case 0:
                return new ActionSourceScreen[size];
            case 1:
                return new ActionSource[size];
            case 2:
                return new AuthorAnalyticsModel[size];
            case 3:
                return new CancellationReason[size];
            case 4:
                return new CategoryAnalyticalModel[size];
            case 10:
                return new Highlight[size];
            case 11:
                return new ReaderSettings[size];
            case 12:
                return new CustomSavedState[size];
            default:
                throw new IllegalStateException("No parcel reader for kind " + kind);
        }
    }
}
