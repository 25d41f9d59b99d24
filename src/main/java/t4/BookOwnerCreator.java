package t4;

import android.os.Parcel;
import android.os.Parcelable;

import app.model.chapter.ChapterDetail;

/**
 * The CREATOR of the parcelables that name it, one kind each: 17 ChapterDetail, read back in the
 * order its writeToParcel writes the fields. Kind 9 (ParcelableValue) is not read here yet.
 */
public final class BookOwnerCreator implements Parcelable.Creator {
    public final int kind;

    public BookOwnerCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public Object createFromParcel(Parcel parcel) {
        if (kind == 17) {
            return new ChapterDetail(parcel.readLong(), parcel.readInt(), parcel.readString(), parcel.readDouble(),
                    parcel.readString(), parcel.readString(), parcel.readInt(), parcel.readString(), parcel.readInt() != 0);
        }
        throw new IllegalStateException("No parcel reader for kind " + kind);
    }

    @Override
    public Object[] newArray(int size) {
        return kind == 17 ? new ChapterDetail[size] : new Object[size];
    }
}
